package com.renretix.logger;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renretix.logger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.21.4";
  public static final String DH_IMAGES = "https://images.cdn.example/image/app/";
}
