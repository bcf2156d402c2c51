/*
 * Receives the outcome of the GUI login and forwards it to a UmsLoginListener. A user arrives
 * wrapped in UmsLoginResult and a failure goes to onError; both are dropped when the listener is
 * null.
 */
package app.cyvevia;

import com.mob.ums.OperationCallback;
import com.mob.ums.User;

public final class UmsGuiLoginCallback extends OperationCallback<User> {

	public final UmsBridge.UmsLoginListener callback;

	public UmsGuiLoginCallback(UmsBridge.UmsLoginListener callback) {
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
