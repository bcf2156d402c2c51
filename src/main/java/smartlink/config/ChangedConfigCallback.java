/*
 * Config callback that passes each applied request to SmartLinkManager.refresh, using the
 * application held by the given ApplyContext.
 */
package smartlink.config;

import android.text.TextUtils;
import app.linkpartner.sdk.smartlink.callback.ConfigCallback;
import app.linkpartner.sdk.smartlink.model.ConfigRequest;

public class ChangedConfigCallback implements ConfigCallback {

    public final ApplyContext redirectTarget;

    public ChangedConfigCallback(ApplyContext c) {
        redirectTarget = c;
    }

    @Override
    public void apply(ConfigRequest request) {
        // True only when the request's tag differs from the default request's tag, so an unchanged
        // tag refreshes with false.
        boolean z = !TextUtils.equals(SmartLinkManager.defaultRequest.tag, request.tag);
        ApplyContext c = redirectTarget;
        SmartLinkManager.refresh(c.application, request, z);
    }
}
