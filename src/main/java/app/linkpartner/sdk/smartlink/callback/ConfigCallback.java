/*
 * Callback that receives a smart-link configuration request and applies it.
 */
package app.linkpartner.sdk.smartlink.callback;

import app.linkpartner.sdk.smartlink.model.ConfigRequest;

/** Applies a smart-link configuration once it is known. */
public interface ConfigCallback {
    void apply(ConfigRequest request);
}
