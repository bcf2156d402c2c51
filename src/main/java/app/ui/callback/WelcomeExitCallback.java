/*
 * Cancel action for a welcome-screen dialog that finishes the welcome activity, closing the
 * screen.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import app.dialog.SmsCodeDialog;

public class WelcomeExitCallback implements SmsCodeDialog.CancelCallback {
	public final WelcomeActivity activity;

	public WelcomeExitCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
		activity.finish();
	}
}
