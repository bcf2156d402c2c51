/*
 * Fully qualified class names and method names of the UT analytics library held as strings, the
 * form that reflective lookup takes: builder, analytics and tracker classes, plus calls to get an
 * instance and a tracker, set properties, build and send.
 */
package smartlink.constants;

public interface UtAnalyticsNames {

    /**
     * The $ marks UTCustomHitBuilder as a nested class of UTHitBuilders, which is the binary-name
     * form Class.forName expects.
     */
    public static final String UT_CUSTOM_HIT_BUILDER_CLASS = "com.ut.mini.UTHitBuilders$UTCustomHitBuilder";

    public static final String UT_ANALYTICS_CLASS = "com.ut.mini.UTAnalytics";

    public static final String UT_TRACKER_CLASS = "com.ut.mini.UTTracker";

    public static final String SET_PROPERTIES_METHOD = "setProperties";

    public static final String BUILD_METHOD = "build";

    public static final String GET_INSTANCE_METHOD = "getInstance";

    public static final String GET_TRACKER_METHOD = "getTracker";

    public static final String SEND_METHOD = "send";

    public static final String ALPL_PARTNER_SDK_NAME = "ALPLinkPartnerSDK";

    public static final String UNKNOWN_VALUE = "unknown";

}
