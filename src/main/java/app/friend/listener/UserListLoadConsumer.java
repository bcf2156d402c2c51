/*
 * Takes the loaded user list and makes it both the activity's friendList and the data of
 * userAdapter.
 */
package app.friend.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UserListLoadConsumer implements Consumer<List<FriendEntity>> {

    public final UserListActivity activity;

    public UserListLoadConsumer(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<FriendEntity> list) throws Exception {
        // friendList is assigned first, so the activity's field matches the list the adapter is
        // given.
        activity.friendList = list;
        activity.userAdapter.setNewData(activity.friendList);
    }
}
