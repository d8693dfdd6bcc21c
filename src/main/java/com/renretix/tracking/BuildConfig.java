package com.renretix.tracking;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renretix.tracking";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "google";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.19.15";
    public static final String DH_IMAGES = "https://images.cdn.example/image/app/";
}
