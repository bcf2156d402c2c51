/*
 * Cancel action for a welcome-screen dialog that opens the exit dialog instead of leaving the
 * screen.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import app.dialog.SmsCodeDialog;

public class WelcomeDialogCancelCallback implements SmsCodeDialog.CancelCallback {
	public final WelcomeActivity activity;

	public WelcomeDialogCancelCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
		activity.showExitDialog();
	}
}
