/*
 * Receives the outcome of an authorization request and relays it to the owning ShareDialog. On
 * success it reads the token and expiry from the result bundle, accepting either of two keys for
 * each. It stores them on the dialog's token and expiry objects, saves them through the
 * PreferenceStore, then dispatches result code 1. Errors and cancellation are forwarded with the
 * same code 1.
 */
package share.ui;

import android.os.Bundle;
import android.text.TextUtils;

import app.auth.authorize.AuthorizeListener;
import share.core.log.SdkLog;
import lib.tools.base.utils.StorageUtil;

/**
 * 授权结果回调
 */
public class OAuthCallback implements AuthorizeListener {
public final PreferenceStore callback;
public final ShareDialog parent;

public OAuthCallback(ShareDialog parent, PreferenceStore callback) {
	this.parent = parent;
	this.callback = callback;
}

@Override
public void onComplete(Bundle values) {
	String token = values.getString("oauth_token");
	int expiresIn = values.getInt("oauth_token_expires");
	// fall back to "expires_in" when no expiry was given
	if(expiresIn == 0) {
		try {
			// A missing key becomes the text "null" here; any exception thrown while parsing is
			// logged and leaves expiresIn at 0.
			String expiresInStr = String.valueOf(values.get("expires_in"));
			expiresIn = StorageUtil.parseInt(expiresInStr);
		} catch (Throwable t) {
			SdkLog.getInstance().logError(t);
		}
	}
	if (TextUtils.isEmpty(token)) {
		token = values.getString("access_token");
	}

	ShareDialog.getAuthToken(parent).setToken(token);
	ShareDialog.getAuthExpiry(parent).setExpiresIn(expiresIn);

	// The expiry is saved as decimal text, so 7200 becomes "7200"; the token can still be null if
	// neither key held one.
	callback.putPreference(token, String.valueOf(expiresIn));

	ShareDialog.dispatchResult(parent, 1, null);
}

@Override
public void onError(Throwable t) {
	if (ShareDialog.getErrorListener(parent) != null) {
		ShareDialog.getErrorHandler(parent).onError(parent, 1, t);
	}
}

@Override
public void onCancel() {
	if (ShareDialog.getCancelListener(parent) != null) {
		ShareDialog.getCancelHandler(parent).onCancel(parent, 1);
	}
}

}
