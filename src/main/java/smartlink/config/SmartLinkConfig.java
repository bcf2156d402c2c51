/*
 * Mutable data holder for one smart link configuration: identifying strings, share info, a link
 * mode and free-form params, all public.
 */
package smartlink.config;

import app.linkpartner.sdk.common.LinkModels.ShareInfo;
import java.util.HashMap;
import java.util.Map;

public class SmartLinkConfig {

    public enum LinkMode {
        NONE,
        H5,
        Download
    }

    public String id;

    public String kind;

    public String source;

    public String tag;
    public String scheme;
    public String apiKey;
    public String extra;
    public String data;
    public ShareInfo shareInfo;

    /**
     * A new config is in H5 mode until set otherwise.
     */
    public LinkMode mode = LinkMode.H5;

    /**
     * Starts as an empty map, so it is non-null after construction.
     */
    public Map<String, Object> params = new HashMap();

}
