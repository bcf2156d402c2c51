/*
 * A Handler callback that ignores the message it handles and reports success with a null value;
 * returning false lets the Handler's own handleMessage run as well.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

/**
 * The callback must not be null, since handleMessage calls it without checking.
 */
public final class NullSuccessMessage implements Handler.Callback {

	public final PushBridge.ResultCallback callback;

	public NullSuccessMessage(PushBridge.ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		callback.onSuccess(null);
		return false;
	}

}
