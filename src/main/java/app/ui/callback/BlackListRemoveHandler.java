/*
 * After the server accepts an unblock, removes the row at the position given at construction from
 * the activity's adapter, then posts a FriendAgreeEvent on the default EventBus so subscribers can
 * react.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.BlackListActivity;

import app.im.message.FriendAgreeEvent;
import timber.log.Timber;
import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class BlackListRemoveHandler extends ResponseObserver {
	public final BlackListActivity activity;
	public final int position;

	public BlackListRemoveHandler(BlackListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		Timber.d("解除黑名单成功");
		BlackListActivity.adapterOf(activity).remove(position);
		EventBus.getDefault().post(new FriendAgreeEvent());
	}
}
