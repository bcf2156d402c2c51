/*
 * Confirm callback for the dialog that asks before deleting one's own moment. It keeps the moment
 * and the row position that were tapped, and on confirm it asks the friend-circle activity to
 * delete that moment.
 */
package app.friend.listener;

import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import app.dialog.SmsCodeDialog;

/**
 * 删除自己的朋友圈的dialog 的确定监听
 */

public class DeleteCircleConfirmListener implements SmsCodeDialog.ConfirmCallback {

    public final FriendCircleItemChildClickListener parent;
    public final FriendCircleBean bean;
    public final int position;

    public DeleteCircleConfirmListener(FriendCircleItemChildClickListener parent, FriendCircleBean bean, int position) {
        this.parent = parent;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The activity is reached through the parent listener and gets both the moment number and
        // the stored row position.
        FriendCircleActivity.deleteMoment(parent.activity, bean.getMomentNo(), position);

    }
}
