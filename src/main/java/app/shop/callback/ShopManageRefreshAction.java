/*
 * When the dialog is confirmed, runs the management screen's delete-commodities request.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.dialog.SmsCodeDialog;

public class ShopManageRefreshAction implements SmsCodeDialog.ConfirmCallback {
    private final ShopManageActivity activity;

    public ShopManageRefreshAction(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShopManageActivity.deleteCommodities(activity);
    }
}
