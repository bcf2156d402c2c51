/*
 * Confirm action of the privacy prompt: it writes false under the "sp_private" preference, then
 * starts the welcome screen's loading, so the stored value is saved before loading begins.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import app.dialog.SmsCodeDialog;
import app.util2.SpUtil;

public class WelcomePrivacyConfirmCallback implements SmsCodeDialog.ConfirmCallback {
	public final WelcomeActivity activity;

	public WelcomePrivacyConfirmCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		SpUtil.putBoolean(WelcomeActivity.getContextCopy(activity), "sp_private", false);
		WelcomeActivity.runStartLoad(activity);
	}
}
