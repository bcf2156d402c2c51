/*
 * Carries the result of UMSSDK.getLoginUser to a UmsLoginListener. On success the user is wrapped
 * in UmsLoginResult, and on failure the Throwable goes to onError; a null listener makes both
 * calls no-ops.
 */
package app.cyvevia;

import com.mob.ums.OperationCallback;
import com.mob.ums.User;

public final class UmsLoginCallback extends OperationCallback<User> {

	public final UmsBridge.UmsLoginListener callback;

	public UmsLoginCallback(UmsBridge.UmsLoginListener callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(User user) {
		if (callback != null) {
			callback.onLoginSuccess(new UmsBridge.UmsLoginResult(user));
		}
	}

	public void onFailed(Throwable error) {
		if (callback != null) {
			callback.onError(error);
		}
	}

}
