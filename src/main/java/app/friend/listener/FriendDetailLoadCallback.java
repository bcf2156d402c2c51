/*
 * Handles the server reply to a friend detail request. It unwraps the BaseEntity payload, stores
 * it on the activity, stamps it with the requested user number, and reloads the screen.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;

public class FriendDetailLoadCallback extends ResponseObserver {
    public final FriendDetailActivity activity;
    public final String userNo;

    public FriendDetailLoadCallback(FriendDetailActivity activity, String userNo) {
        this.activity = activity;
        this.userNo = userNo;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // The reply is cast unchecked to a BaseEntity that wraps FriendDetailsEntity.
        BaseEntity<FriendDetailsEntity> single = (BaseEntity<FriendDetailsEntity>) data;
        if (single.getData() == null) {
            return;
        }

        FriendDetailActivity.setFriendDetails(activity, single.getData());
        // The userNo comes from the request, so the stored entity carries it whatever the reply
        // held.
        FriendDetailActivity.getFriendDetails(activity).setUserNo(userNo);
        FriendDetailActivity.reloadDetails(activity);
    }
}
