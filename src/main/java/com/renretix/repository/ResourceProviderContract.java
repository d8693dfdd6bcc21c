package com.renretix.repository;

import android.content.res.Resources;

/**
 * Access to resources, strings with optional format arguments, and the device id.
 */
public interface ResourceProviderContract {
    Resources getResource();

    String getDeviceId();

    String getString(int resId);

    String getString(int resId, String... args);
}
