/*
 * Handles a successful accept of a friend request: shows a toast, marks the activity's selected
 * entity as "success" and refreshes only that row.
 */
package app.friend.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class NewFriendAcceptCallback extends ResponseObserver {

    public final NewFriendListActivity activity;

    public NewFriendAcceptCallback(NewFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.show(activity.getString(R.string.add_success));
        // Entity and row position are read from the activity at response time, so both must be set
        // before the request and stay unchanged until it returns.
        NewFriendListActivity.getSelectedEntity(activity).setStatus("success");
        NewFriendListActivity.getAdapter(activity).refreshNotifyItemChanged(NewFriendListActivity.getPosition(activity));
    }
}
