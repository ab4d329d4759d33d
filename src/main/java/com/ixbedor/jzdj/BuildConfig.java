package com.ixbedor.jzdj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.ixbedor.jzdj";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "34304634414443";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "1.1.18";
}
