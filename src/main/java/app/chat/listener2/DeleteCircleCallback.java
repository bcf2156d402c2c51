/*
 * Handles confirmation of deleting one moment: on confirm it asks the condition fragment to delete
 * that moment by its number, passing the row position captured when the dialog was shown.
 */
package app.chat.listener2;

import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import app.dialog.SmsCodeDialog;

public class DeleteCircleCallback implements SmsCodeDialog.ConfirmCallback {

    public final ConditionItemChildClickListener listener;
    public final FriendCircleBean bean;
    public final int position;

    public DeleteCircleCallback(ConditionItemChildClickListener listener, FriendCircleBean bean, int position) {
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        ConditionFragment.deleteMoment(listener.fragment, bean.getMomentNo(), position);
    }
}
