package com.renretix.location;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renretix.location";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "google";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.15";

  public static final String DH_IMAGES = "https://images.example/image/app/";

  public static final boolean IS_GOOGLE = true;
}
