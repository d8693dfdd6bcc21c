package com.renretix.orderstatus;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renretix.orderstatus";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.5.1";

  public static final String DH_IMAGES = "https://images.cdn.example/image/shop/";
}
