package com.renretix.servicecore;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renretix.servicecore";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.20.10.0";
    public static final String DH_IMAGES = "https://images.taltedex.io/image/renretix/";
    public static final int SERVICE_TIMEOUT = 20;
}
