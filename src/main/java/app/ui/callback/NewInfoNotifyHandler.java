/*
 * Applies a notification switch change after the server accepts it: the key picks which of four
 * flags on the activity's user is set, then the switches are redrawn and the user is saved.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;

import app.network.ResponseObserver;

public class NewInfoNotifyHandler extends ResponseObserver {
	public final NewInfoActivity activity;
	public final String key;
	public final boolean enabled;

	public NewInfoNotifyHandler(NewInfoActivity activity, String key, boolean enabled) {
		this.activity = activity;
		this.key = key;
		this.enabled = enabled;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		// Example: key "newsNotifyShock" with enabled false calls setNewsNotifyShock(false); an
		// unknown key changes no flag but still refreshes and saves.
		switch (key) {
			case "newsNotifyVoice":
				NewInfoActivity.getUser(activity).setNewsNotifyVoice(enabled);
				break;
			case "newsNotifyShock":
				NewInfoActivity.getUser(activity).setNewsNotifyShock(enabled);
				break;
			case "newsNotifySwitch":
				NewInfoActivity.getUser(activity).setNewsNotifySwitch(enabled);
				break;
			case "newsNotifyDetail":
				NewInfoActivity.getUser(activity).setNewsNotifyDetail(enabled);
				break;
		}
		NewInfoActivity.refreshSwitchViews(activity);
		NewInfoActivity.saveUser(activity);
	}
}
