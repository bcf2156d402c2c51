/*
 * When the confirm dialog is accepted, asks the management screen to remove the product at the
 * last clicked row, identified by its item number.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.dialog.SmsCodeDialog;

public class ShopManageItemDeleteCallback implements SmsCodeDialog.ConfirmCallback {
    private final ShopManageActivity activity;

    public ShopManageItemDeleteCallback(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // clickedPosition must still point at an existing row when confirm is pressed.
        ShopManageActivity.removeCommodityFor(
                activity,
                activity.commodityAdapter.getItem(activity.clickedPosition).getItemNo()
        );
    }
}
