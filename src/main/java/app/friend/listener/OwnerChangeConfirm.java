/*
 * Confirm callback for the owner-change dialog. On confirm it transfers group ownership to the
 * chosen friend, using the activity held by the parent SelectUserItemClickListener.
 */
package app.friend.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.dialog.SmsCodeDialog;

public class OwnerChangeConfirm implements SmsCodeDialog.ConfirmCallback {

    public final SelectUserItemClickListener parent;
    public final FriendEntity friend;

    public OwnerChangeConfirm(SelectUserItemClickListener parent, FriendEntity friend) {
        this.parent = parent;
        this.friend = friend;
    }

    @Override
    public void onConfirm() {
        SelectUserActivity.transferGroupOwner(parent.activity, friend.getUserNo());
    }
}
