/*
 * Handles a tap on a chosen friend in the selection adapter: removes it there, clears its check
 * flag and redraws its row in the main friend list.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;

public class GroupCreateItemRemoveListener implements BaseQuickAdapter.OnItemClickListener {

    public final GroupCreateActivity activity;

    public GroupCreateItemRemoveListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendEntity entity = (FriendEntity) adapter.getData().get(position);
        adapter.remove(position);
        activity.headAdapter.notifyDataSetChanged();
        entity.setCheck(false);
        // The row is found with indexOf on activity.friends, so the removed entity must match the
        // one in that list; the flag is cleared first so the row redraws unchecked.
        int index = activity.friends.indexOf(entity);
        activity.friendAdapter.refreshNotifyItemChanged(index);
    }
}
