package com.solvenia.azffg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solvenia.azffg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi-fyg";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "V 1.0.1";
}
