/*
 * Extends the base callback with a single method that delivers a request together with its
 * TaokeResponse object.
 */
package dorriro.taoke.callback;

import sdk.commerce.core.service.biz.taoke.model.response.TaokeResponse;
import sdk.commerce.core.service.biz.taoke.flow.base.TaokeBaseCallback;
import sdk.commerce.core.service.biz.taoke.flow.base.TaokeRequest;

public interface TaokeResultCallback extends TaokeBaseCallback {
    void onResult(TaokeRequest request, TaokeResponse response);
}
