/*
 * When posted as a Handler callback, delivers a Throwable to an SmsEventListener as event 0 with
 * result 0, skipping a null listener, and returns false so the Handler also runs.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class SmsErrorHandler implements Handler.Callback {
	public final Throwable error;
	public final SmsBridge.SmsEventListener callback;


	public SmsErrorHandler(SmsBridge.SmsEventListener callback, Throwable error) {
		this.callback = callback;
		this.error = error;
	}


	@Override
	public boolean handleMessage(Message msg) {
		SmsBridge.SmsEventListener c = callback;
		if (c != null) {
			c.onEvent(0, 0, error);
		}
		return false;
	}
}
