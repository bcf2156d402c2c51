/*
 * When the SMS code dialog is confirmed, asks OrderDetailsActivity to send a price update with the
 * current order's payable amount and id.
 */
package app.shop.listener;

import app.dialog.SmsCodeDialog;

import com.solsanix.shop.activity.OrderDetailsActivity;

public class OrderPayConfirmCallback implements SmsCodeDialog.ConfirmCallback {
    public final OrderDetailsActivity activity;
    public OrderPayConfirmCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        // Both values are read when the user confirms, not when the callback was built.
        OrderDetailsActivity.dispatchPriceUpdate(activity,
                OrderDetailsActivity.getOrderEntity(activity).getPayableAmount(),
                OrderDetailsActivity.getOrderEntity(activity).getOrderId());
    }
}
