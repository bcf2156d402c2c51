/*
 * Loads the new-friend list: the response is cast to BaseEntity, its data is handed to the
 * activity as a raw List to rebuild the friend list, and the adapter is reset with the result.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;

import app.network.ResponseObserver;

import java.util.List;

public class NewFriendLoadCallback extends ResponseObserver {

    public final NewFriendListActivity activity;

    public NewFriendLoadCallback(NewFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity baseEntity = (BaseEntity) object;
        // A null payload returns early and leaves the current list and adapter untouched.
        if (baseEntity.getData() == null) return;

        NewFriendListActivity.initFriendList(activity, (List) baseEntity.getData());
        NewFriendListActivity.getAdapter(activity).setNewData(NewFriendListActivity.getFriends(activity));
    }
}
