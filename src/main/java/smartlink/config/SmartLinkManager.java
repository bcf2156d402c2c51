/*
 * Keeps the current smart-link configuration in two static fields. refresh replaces it, stores it
 * with Storage under ConfigKeys.KEY_ALSL and logs its tag. requestConfig fetches nothing: it only
 * builds a request from the response's data and hands it to the callback.
 */
package smartlink.config;

import android.app.Application;

import app.linkpartner.sdk.smartlink.callback.ConfigCallback;
import app.linkpartner.sdk.smartlink.model.ConfigRequest;
import app.linkpartner.sdk.smartlink.model.ConfigResponse;
import app.linkpartner.sdk.smartlink.util.SmartLinkLog;
import app.linkpartner.sdk.smartlink.util.Storage;
import smartlink.constants.ConfigKeys;

/**
 * The smart-link configuration in force: the fetched response (linkResponse) and the configuration
 * applied from it (defaultRequest).
 */
public class SmartLinkManager {
    /**
     * Both fields start as empty objects, so linkResponse.data and defaultRequest.tag can be read
     * before the first refresh.
     */
    public static ConfigResponse linkResponse = new ConfigResponse();
    public static ConfigRequest defaultRequest = new ConfigRequest();

    /** Asks for the configuration the last response holds; callback applies it. */
    public static void requestConfig(ConfigCallback callback) {
        ConfigRequest request = new ConfigRequest();
        request.tag = linkResponse.data;
        callback.apply(request);
    }

    /** Makes request the configuration in force and keeps it, when forced or when its tag is new. */
    public static synchronized void refresh(Application application, ConfigRequest request, boolean force) {
        // Returns early only when the call is not forced and the tag matches. If the current tag
        // is "v2", refresh(app, req tagged "v2", false) returns, while force=true or a null tag
        // always replaces and stores.
        if (!force && request.tag != null && request.tag.equals(defaultRequest.tag)) {
            return;
        }
        defaultRequest = request;
        Storage.putObject(ConfigKeys.KEY_ALSL, request);
        SmartLinkLog.log("ALSLConfigration", "refresh", "智能唤端配置已更新: " + request.tag);
    }
}
