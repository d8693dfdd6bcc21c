package com.renretix.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renretix.chat";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.0";

  // The chat service tokens are set by the build that ships the app; none is kept in the sources.
  public static final String TOKEN = "";

  public static final String TOKEN_DEV = "";
}
