/*
 * Runs when the user confirms removing a group admin: it reaches the activity through the
 * child-click listener that created it and calls addGroupMemberOf with the member's user number
 * and list position.
 */
package app.chat.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;

import app.dialog.SmsCodeDialog;

public class GroupManageDeleteAdminCallback implements SmsCodeDialog.ConfirmCallback{
    public final FriendEntity friend;
    public final int position;
    public final GroupManageChildClickListener owner;

    public GroupManageDeleteAdminCallback(GroupManageChildClickListener owner, FriendEntity friend, int position) {
        this.owner = owner;
        this.friend = friend;
        this.position = position;
    }
    @Override
    public void onConfirm() {
        GroupManageActivity.addGroupMemberOf(owner.activity, friend.getUserNo(), position);
    }
}
