/*
 * A Handler callback that delivers a stored Throwable to a UmsLoginListener's onError, skipping a
 * null listener; returning false leaves the message unconsumed.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class UmsErrorMessage implements Handler.Callback {

	public final UmsBridge.UmsLoginListener callback;
	public final Throwable error;

	public UmsErrorMessage(UmsBridge.UmsLoginListener callback, Throwable t) {
		this.callback = callback;
		this.error = t;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (callback != null) {
			callback.onError(error);
		}
		return false;
	}

}
