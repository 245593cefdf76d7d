package ti.stripe;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ti.stripe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "4.0";
  // Module Project Properties
  public static final String TI_MODULE_AUTHOR = "module-author@mail.example";
  public static final String TI_MODULE_COPYRIGHT = "module-author@mail.example";
  public static final String TI_MODULE_LICENSE = "Specify your license";
  public static final String TI_MODULE_NAME = "ti_stripe_android";
  public static final String TI_MODULE_VERSION = "4.0";
  public static final String TI_MODULE_DESCRIPTION = "ti_stripe_android";
  public static final String TI_MODULE_ID = "ti.stripe";
}
