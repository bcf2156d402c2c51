/*
 * Confirm callback for the delete dialog that asks the edit activity to send the delete request
 * for the group captured at construction.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.dialog.SmsCodeDialog;

/**
 * 删除分组确认
 */

public class GroupDeleteConfirmCallback implements SmsCodeDialog.ConfirmCallback {

    public final CommodityGroupEditActivity activity;

    /**
     * Handed unchanged to requestDeleteGroup when the user confirms.
     */
    public final String categoryName;

    public GroupDeleteConfirmCallback(CommodityGroupEditActivity activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public void onConfirm() {
        CommodityGroupEditActivity.requestDeleteGroup(activity, categoryName);
    }

}
