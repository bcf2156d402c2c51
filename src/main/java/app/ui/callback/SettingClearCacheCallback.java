/*
 * Confirm action for clearing the image cache: CacheCleaner clears it through the host activity,
 * then the size label is set to "0.0KB" directly instead of being measured again.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import app.dialog.SmsCodeDialog;
import app.image.CacheCleaner;

public class SettingClearCacheCallback implements SmsCodeDialog.ConfirmCallback {
	public final SettingActivity activity;

	public SettingClearCacheCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		CacheCleaner.getInstance().clearCache(SettingActivity.getHostActivity(activity));
		activity.mStvClearImage.setRightString("0.0KB");
	}
}
