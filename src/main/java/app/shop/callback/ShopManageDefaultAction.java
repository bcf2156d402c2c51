/*
 * Runs the management screen's top-commodities request once the user confirms the dialog this
 * callback is attached to.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.dialog.SmsCodeDialog;

public class ShopManageDefaultAction implements SmsCodeDialog.ConfirmCallback {
    private final ShopManageActivity activity;

    public ShopManageDefaultAction(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShopManageActivity.topCommodities(activity);
    }
}
