package com.threatmetrix.TrustDefender.internal;

/**
 * Keys of the classes the SDK reaches by reflection. Their names live in an index table that is
 * not part of this build, so Reflect.findClass finds none of them.
 */
enum ClassName {
    POINT, WINDOW_MANAGER, STAT_FS
}
