package app.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solsanix.chat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guonei";
  public static final int VERSION_CODE = 10421;
  public static final String VERSION_NAME = "1.4.21";
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_DEBUG_TOOLS = false;
  public static final String NATIVE_BUILD_TAG = "native_20210723";
  public static final boolean ENABLE_ANALYTICS = false;
}
