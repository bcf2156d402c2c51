/*
 * Cancel callback for a main-screen dialog; its cancel does nothing, so the activity stays as it
 * was.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.dialog.SmsCodeDialog;

public class MainCancelCallback implements SmsCodeDialog.CancelCallback {
	public final MainActivity activity;

	public MainCancelCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
	}
}
