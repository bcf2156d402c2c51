/*
 * Keeps the tapped entity and its row position from when the confirm dialog is built. On confirm
 * it passes the entity's moment number and that position to
 * ConditionAndVideoFragment.callDeleteMoment, on the fragment held by the parent click listener.
 */
package app.chat.listener2;

import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

import app.dialog.SmsCodeDialog;

/**
 * Confirming deletes the moment of the row tapped, as it was when the dialog opened.
 */
public class DeleteCircleConfirmListener implements SmsCodeDialog.ConfirmCallback {
    public final ConditionAndVideoChildClickListener parent;
    public final ConditionAndVideoEntity entity;
    public final int position;

    public DeleteCircleConfirmListener(ConditionAndVideoChildClickListener parent, ConditionAndVideoEntity entity, int position) {
        this.parent = parent;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        ConditionAndVideoFragment.callDeleteMoment(parent.conditionAndVideoFragment, entity.getMomentNo(), position);
    }
}
