/*
 * Callback for a fetched smart-link configuration; implementations must accept a null response.
 */
package app.linkpartner.sdk.smartlink.callback;

import app.linkpartner.sdk.smartlink.model.ConfigResponse;

/** Takes a fetched smart-link configuration (null when the fetch gave nothing). */
public interface ConfigResponseHandler {
    void onResponse(ConfigResponse response);
}
