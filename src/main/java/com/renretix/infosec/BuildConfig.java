package com.renretix.infosec;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.renretix.infosec";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "0.0.3";

  public static final String DH_IMAGES = "https://images.vendor.example/image/app/";
}
