/*
 * Runnable that finishes the welcome activity when run, for code that takes the close as a task.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

public class WelcomeFinishRunnable implements Runnable {
	public final WelcomeActivity activity;

	public WelcomeFinishRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
