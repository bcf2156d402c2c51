/*
 * A Handler callback that ignores the message it receives and reports success with null to the
 * stored callback, which must not be null. Returning false leaves the message unconsumed, so the
 * Handler's own handleMessage also runs.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class SuccessMessage implements Handler.Callback {

	public final PushBridge.ResultCallback callback;

	public SuccessMessage(PushBridge.ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		callback.onSuccess(null);
		return false;
	}

}
