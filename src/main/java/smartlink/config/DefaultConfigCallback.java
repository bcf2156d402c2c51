/*
 * Config callback, created by SmartLinkConfigResponseHandler when a response carries a new tag,
 * that refreshes SmartLinkManager with the applied request and a true flag.
 */
package smartlink.config;

import app.linkpartner.sdk.smartlink.callback.ConfigCallback;
import app.linkpartner.sdk.smartlink.model.ConfigRequest;

public class DefaultConfigCallback implements ConfigCallback {

    public final SmartLinkConfigResponseHandler redirectTarget;

    public DefaultConfigCallback(SmartLinkConfigResponseHandler h) {
        redirectTarget = h;
    }

    @Override
    public void apply(ConfigRequest request) {
        // The application comes from the SmartLinkSdk singleton, not from an ApplyContext.
        SmartLinkManager.refresh(SmartLinkSdk.getInstance().application, request, true);
    }
}
