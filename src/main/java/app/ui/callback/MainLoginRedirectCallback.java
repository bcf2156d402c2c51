/*
 * Confirm action that sends the user to login: it clears the main activity's loggingOut flag,
 * starts LoginActivity from the host activity, then has ActivityStack finish its activities.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.dialog.SmsCodeDialog;
import app.util2.ActivityStack;

public class MainLoginRedirectCallback implements SmsCodeDialog.ConfirmCallback {
	public final MainActivity activity;
	public final Activity hostActivity;

	public MainLoginRedirectCallback(MainActivity activity, Activity hostActivity) {
		this.activity = activity;
		this.hostActivity = hostActivity;
	}

	@Override
	public void onConfirm() {
		activity.loggingOut = false;
		activity.startActivity(new Intent(hostActivity, LoginActivity.class));
		// Runs after startActivity, so the login start has already been requested when the other
		// activities are finished.
		ActivityStack.getInstance().finishAllActivities();
	}
}
