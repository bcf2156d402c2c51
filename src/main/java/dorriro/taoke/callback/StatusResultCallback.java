/*
 * Callback pair: onResult takes a context and request, onStatus an int error code.
 */
package dorriro.taoke.callback;

import sdk.commerce.core.service.biz.context.TaokeContext;
import sdk.commerce.core.service.biz.taoke.flow.base.TaokeRequest;

public interface StatusResultCallback {
    void onResult(TaokeContext context, TaokeRequest request);

    void onStatus(int error);
}
