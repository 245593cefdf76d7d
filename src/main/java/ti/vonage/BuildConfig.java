package ti.vonage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ti.vonage";
  public static final String BUILD_TYPE = "release";
  public static final String TI_MODULE_ID = "ti.vonage";
  public static final String TI_MODULE_AUTHOR = "module.author@mail.example";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2020 by Your Company";
  public static final String TI_MODULE_DESCRIPTION = "ti-vonage-android";
  public static final String TI_MODULE_LICENSE = "Specify your license";
  public static final String TI_MODULE_NAME = "ti-vonage-android";
  public static final String TI_MODULE_VERSION = "2.0.0";
}
