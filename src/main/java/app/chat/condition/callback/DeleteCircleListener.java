/*
 * After the user confirms the delete dialog opened by ConditionClickListener, asks the activity to
 * delete the moment, passing the shared moment bean's moment number.
 */
package app.chat.condition.callback;

import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import app.dialog.SmsCodeDialog;

/**
 * 删除动态
 */
public class DeleteCircleListener implements SmsCodeDialog.ConfirmCallback {
    public final ConditionClickListener owner;

    public DeleteCircleListener(ConditionClickListener conditionClickListener) {
        this.owner = conditionClickListener;
    }

    @Override
    public void onConfirm() {
        ConditionDetailsActivity.deleteCircle(owner.activity, ConditionDetailsActivity.getCircleBean(owner.activity).getMomentNo());
    }
}
