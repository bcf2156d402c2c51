/*
 * Config callback that refreshes SmartLinkManager with the applied request, the ApplyContext's
 * application and a flag that is always true, with no tag comparison.
 */
package smartlink.config;

import app.linkpartner.sdk.smartlink.callback.ConfigCallback;
import app.linkpartner.sdk.smartlink.model.ConfigRequest;

public class ConfigApplyCallback implements ConfigCallback {

    public final ApplyContext redirectTarget;

    public ConfigApplyCallback(ApplyContext stackTracker) {
        redirectTarget = stackTracker;
    }

    @Override
    public void apply(ConfigRequest configRequest) {
        SmartLinkManager.refresh(redirectTarget.application, configRequest, true);
    }
}
