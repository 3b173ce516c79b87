package com.obviro.surmobinetlib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obviro.surmobinetlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String BASE_URL = "http://update.example";
  public static final String BASE_URL_TEST = "http://test.example/web";
  public static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
}
