/*
 * Handles a smart link config response. It records the request time, and when the response's tag
 * differs from the cached one it replaces and persists the cached response. It then requests a
 * fresh config through DefaultConfigCallback, unless the new response's data equals the default
 * request's tag.
 */
package smartlink.config;

import android.text.TextUtils;
import app.linkpartner.sdk.smartlink.callback.ConfigResponseHandler;
import smartlink.constants.ConfigKeys;
import app.linkpartner.sdk.smartlink.model.ConfigResponse;
import app.linkpartner.sdk.smartlink.util.SmartLinkLog;
import app.linkpartner.sdk.smartlink.util.Storage;

public final class SmartLinkConfigResponseHandler implements ConfigResponseHandler {
    @Override
    public void onResponse(ConfigResponse response) {
        // This runs before the null check, so a null or unchanged response still updates the last
        // request time.
        Storage.putLong(ConfigKeys.KEY_LAST_SMART_LINK_REQUEST_TIME, Long.valueOf(System.currentTimeMillis()));
        if (response == null || TextUtils.equals(response.tag, SmartLinkManager.linkResponse.tag)) {
            return;
        }
        SmartLinkLog.log("ALSLConfigration", "requestSmartLinkData", "智能唤端配置请求成功：version不同，表示配置有更新  更新本地变量");
        SmartLinkManager.linkResponse = response;
        // The response is persisted only after the tag check has passed.
        Storage.putObject(ConfigKeys.KEY_SMART_LINK_DATA, SmartLinkManager.linkResponse);
        if (TextUtils.equals(SmartLinkManager.linkResponse.data, SmartLinkManager.defaultRequest.tag)) {
            return;
        }
        SmartLinkManager.requestConfig(new DefaultConfigCallback(this));
    }
}
