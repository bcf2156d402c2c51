/*
 * Fills the group-creation friend picker from a server reply. The payload is a list of DataBean
 * sections, and their inner lists are flattened into the activity's friend list. The current user
 * is then removed, and that same list is pushed to the adapter, the item decoration and the index
 * bar.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;

import app.network.ResponseObserver;
import app.util2.CommonUtils;

import java.util.List;

public class GroupFriendsLoadCallback extends ResponseObserver {

    public final GroupCreateActivity activity;

    public GroupFriendsLoadCallback(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity e = (BaseEntity) object;
        // With no payload, the current list and views are left as they are.
        if (e.getData() == null) {
            return;
        }
        // 获取好友列表数据
        for (FriendDataEntity.DataBean dataBean : (List<FriendDataEntity.DataBean>) e.getData()) {
            // This appends rather than replaces, so entries already in the list stay and new ones
            // follow them.
            GroupCreateActivity.getFriends(activity).addAll(dataBean.getList());
        }
        // This runs before any view receives the list, so the current user is dropped first.
        CommonUtils.removeSelfFromFriends(GroupCreateActivity.getFriends(activity));
        GroupCreateActivity.getFriendAdapter(activity).setNewData(GroupCreateActivity.getFriends(activity));
        GroupCreateActivity.getFriendAdapter(activity).notifyDataSetChanged();
        GroupCreateActivity.getDecoration(activity).setData(GroupCreateActivity.getFriends(activity));
        activity.mIndexBar.setSourceData(GroupCreateActivity.getFriends(activity)).invalidate();
        GroupCreateActivity.getDecoration(activity).setData(GroupCreateActivity.getFriends(activity));
    }
}
