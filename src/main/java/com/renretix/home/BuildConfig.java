package com.renretix.home;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renretix.home";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "4.13.1";

  public static final String DH_IMAGES = "https://images.media.example/image/app/";
}
