/*
 * Confirm action for clearing user data: the activity first starts its image-cache clearing task,
 * then a ClearUserDataMessage is posted on the default EventBus for subscribers.
 */
package app.ui.callback;

import com.solsanix.chat.bean.ClearUserDataMessage;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import app.dialog.SmsCodeDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingClearDataCallback implements SmsCodeDialog.ConfirmCallback {
	public final SettingActivity activity;

	public SettingClearDataCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		SettingActivity.runClearImageCache(activity);
		EventBus.getDefault().post(new ClearUserDataMessage());
	}
}
