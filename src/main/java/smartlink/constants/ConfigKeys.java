/*
 * String constants for the smart link SDK: a partner name, store and scheme names, and the storage
 * keys under which request times, switches and config data are saved.
 */
package smartlink.constants;

public interface ConfigKeys {

    public static final String LINK_PARTNER_NAME = "linkPartner";

    public static final String ALSL_STORE_NAME = "alsl1553073549";
    public static final String NAV_SCHEME = "ali.open.nav";
    public static final String KEY_ALSL = "alsl";
    /**
     * Alias with the same value as KEY_ALSL, so both names address one entry.
     */
    public static final String KEY_ALSL_ALT = KEY_ALSL;
    public static final String KEY_LAST_SAFE_CONFIG_REQUEST_TIME = "last_safe_config_request_time";
    public static final String KEY_SAFE_PACKAGE_CONFIG = "safe_package_config";
    public static final String KEY_SAFE_PACKAGE_VALIDATE_TIME = "safe_package_validate_time";
    public static final String KEY_SMART_LINK_SP = "smart_link_sp";
    public static final String KEY_SMART_LINK_SWITCH = "smart_link_switch";
    public static final String KEY_SMART_LINK_SWITCH_TIME = "smart_link_switch_time";
    /**
     * Key for the persisted SmartLinkManager.linkResponse, rewritten only when a response brings a
     * new tag.
     */
    public static final String KEY_SMART_LINK_DATA = "smart_link_data";
    /**
     * SmartLinkConfigResponseHandler writes this on every response, including null ones.
     */
    public static final String KEY_LAST_SMART_LINK_REQUEST_TIME = "last_smart_link_config_request_time";
    public static final String KEY_MATRIX_CONFIG_DATA = "matrix_config_data";
    public static final String KEY_LAST_MATRIX_REQUEST_TIME = "last_matrix_config_request_time";
    public static final String KEY_LAST_MATRIX_DETECT_TIME = "last_matrix_config_detect_time";

}
