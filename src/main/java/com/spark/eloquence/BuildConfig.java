package com.spark.eloquence;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.spark.eloquence";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivostore";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.0.2";
  public static final String CHANNEL_ID = "vivo-store";
}
