/*
 * Fills SelectUserActivity's friends list from a successful response that holds groups of friends,
 * then asks the activity to refresh what it shows.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.network.ResponseObserver;

import java.util.List;

public class SelectUserDataHandler extends ResponseObserver {

    public final SelectUserActivity activity;

    public SelectUserDataHandler(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object model) {
        BaseEntity<List<FriendDataEntity.DataBean>> baseEntity = (BaseEntity) model;
        // A null payload returns early without a refresh, leaving the current list as it was.
        if (baseEntity.getData() == null) {
            return;
        }
        for (FriendDataEntity.DataBean dataBean : baseEntity.getData()) {
            // Each group's members are appended; friends is not cleared here, so a second response
            // would add to the earlier entries.
            activity.friends.addAll(dataBean.getList());
        }
        activity.refreshFriendList();
    }
}
