package com.dravidor.commerce;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravidor.commerce";


  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2";
  public static final boolean ISOUT = false;
  public static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
  public static final String AD_CONFIG_URL = "http://adctrl.adconfig.example/simplifyAdControl";
  public static final String AD_CONFIG_URL_TEST = "http://test.adconfig.example/adcontrol/simplifyAdControl";
}
