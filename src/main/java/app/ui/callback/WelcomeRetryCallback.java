package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import app.dialog.SmsCodeDialog;

/**
 * Confirming shows the privacy dialog again.
 */
public class WelcomeRetryCallback implements SmsCodeDialog.ConfirmCallback {
	public final WelcomeActivity activity;

	public WelcomeRetryCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.showPrivacyDialog();
	}
}
