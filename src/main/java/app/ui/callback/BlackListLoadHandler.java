/*
 * Handles a successful blacklist fetch: each DataBean in the response carries a list of friends,
 * and every one is appended to the activity's friend list before the activity redraws.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.solsanix.chat.mvp.ui.activity.BlackListActivity;

import app.network.ResponseObserver;

import java.util.List;

public class BlackListLoadHandler extends ResponseObserver {
	public final BlackListActivity activity;

	public BlackListLoadHandler(BlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object obj) {
		BaseEntity<List<FriendDataEntity.DataBean>> entity = (BaseEntity<List<FriendDataEntity.DataBean>>) obj;
		// A response with no data returns early, leaving the list and screen untouched.
		if (entity.getData() == null) {
			return;
		}

		for (FriendDataEntity.DataBean dataBean : entity.getData()) {
			// Appends rather than replaces, so entries already in the list stay.
			BlackListActivity.friendsOf(activity).addAll(dataBean.getList());
		}

		BlackListActivity.refreshDataOf(activity);
	}
}
