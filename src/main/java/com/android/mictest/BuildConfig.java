package com.android.mictest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.mictest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "6.0.0";
  // Fields from module project
  public static final String TI_MODULE_AUTHOR = "Alex Sample";
  public static final String TI_MODULE_ID = "com.android.mictest";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2017 by Your Company";
  public static final String TI_MODULE_LICENSE = "Specify your license";
  public static final String TI_MODULE_NAME = "androidmictestmodulev6";
  public static final String TI_MODULE_DESCRIPTION = "androidmictestmodulev6";
  public static final String TI_MODULE_VERSION = "6.0.0";
}
