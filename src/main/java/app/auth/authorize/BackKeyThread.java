/*
 * Injects a back key press from a worker thread, and if the injection throws, cancels the
 * authorization and closes the host.
 */
package app.auth.authorize;

import android.app.Instrumentation;

import share.core.log.SdkLog;

public class BackKeyThread extends Thread {
	public final BackClickListener owner;
	public BackKeyThread(BackClickListener onBackClickListener) {
		this.owner = onBackClickListener;
	}

	public void run() {
		// Instrumentation's synchronous key injection refuses to run on the main application
		// thread, hence this separate thread.
		try {
			// simulate a press of the back key
			new Instrumentation().sendKeyDownUpSync(4);
		} catch (Throwable t) {
			SdkLog.getInstance().debug(t);
			// Fallback path: the delegate's listener, if any, is told of the cancellation and the
			// host is finished directly.
			AuthorizeListener listener = owner.host.delegate.getCallback();
			if (listener != null) {
				listener.onCancel();
			}
			owner.host.finish();
		}
	}
}
