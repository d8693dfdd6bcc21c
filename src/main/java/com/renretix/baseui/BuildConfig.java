package com.renretix.baseui;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.renretix.baseui";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String DH_IMAGES = "https://images.vendor.example/image/shop/";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "4.21.0";
}
