/*
 * Extends the base callback with an int status notification and an int result tied to a request.
 */
package dorriro.taoke.callback;

import sdk.commerce.core.service.biz.taoke.flow.base.TaokeBaseCallback;
import sdk.commerce.core.service.biz.taoke.flow.base.TaokeRequest;

public interface TaokeCodeCallback extends TaokeBaseCallback {
    void onStatus(int status);

    void onResult(TaokeRequest request, int result);
}
