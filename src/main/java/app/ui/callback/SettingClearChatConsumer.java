/*
 * RxJava consumer for the end of a chat-clearing step; it only writes a debug log and ignores the
 * Boolean it receives.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public class SettingClearChatConsumer implements Consumer<Boolean> {
	public final SettingActivity activity;

	public SettingClearChatConsumer(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Boolean result) throws Exception {
		Timber.d("清空聊天记录");
	}
}
