/*
 * Adapts share.core ActionListener2 callbacks to a ShareCyveVia.ShareListener, passing the api's
 * name and the integer code through unchanged.
 */
package app.cyvevia;

import java.util.HashMap;

import share.core.ActionListener2;
import share.core.ShareApi;

public final class AuthActionListener implements ActionListener2 {
	public final ShareCyveVia.ShareListener callback;

	public AuthActionListener(ShareCyveVia.ShareListener callback) {
		this.callback = callback;
	}

	@Override
	public void onError(ShareApi shareApi, int i, Throwable throwable) {
		callback.onFailure(shareApi.getName(), i, throwable);
	}

	@Override
	public void onComplete(ShareApi shareApi, int i, HashMap<String, Object> hashMap) {
		callback.onCompleteWithData(shareApi.getName(), i, hashMap);
	}

	@Override
	public void onCancel(ShareApi shareApi, int i) {
		callback.onComplete(shareApi.getName(), i);
	}
}
