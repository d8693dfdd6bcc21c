package com.renretix.wallet_npo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.renretix.wallet_npo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.2";
  public static final String DH_IMAGES = "https://images.cdn.example/image/deliveryapp/";
}
