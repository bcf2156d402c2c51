/*
 * Toggles a friend's checked state when its row is tapped and mirrors the change in headAdapter,
 * which holds the chosen friends, adding the friend when checked and removing it when unchecked.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;

import app.util2.StringUtils;

public class GroupCreateItemCheckListener implements BaseQuickAdapter.OnItemClickListener {

    public final GroupCreateActivity activity;

    public GroupCreateItemCheckListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendEntity entity = (FriendEntity) adapter.getData().get(position);
        boolean isCheck = !entity.isCheck();
        entity.setCheck(isCheck);
        // Only the tapped row is redrawn, so its check mark matches the flag just flipped.
        activity.friendAdapter.refreshNotifyItemChanged(position);
        if (isCheck) {
            activity.headAdapter.addData(entity);
        } else {
            // Entries are removed from headAdapter at each index where selectedFriends has the
            // same userNo, which relies on the two lists being in the same order.
            for (int i = 0; i < activity.selectedFriends.size(); i++) {
                if (StringUtils.isEqual(activity.selectedFriends.get(i).getUserNo(), entity.getUserNo())) {
                    activity.headAdapter.remove(i);
                }
            }
        }
    }
}
