package ti.isCameraOpen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ti.isCameraOpen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String TI_MODULE_DESCRIPTION = "isCameraOpen";
  public static final String TI_MODULE_AUTHOR = "Sample Author";
  public static final String TI_MODULE_VERSION = "1.0.0";
  public static final String TI_MODULE_LICENSE = "Specify your license";
  public static final String TI_MODULE_NAME = "isCameraOpen";
  public static final String TI_MODULE_ID = "ti.isCameraOpen";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2020 by";
}
