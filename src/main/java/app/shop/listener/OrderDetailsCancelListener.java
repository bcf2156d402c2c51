/*
 * Cancel callback for the code dialog on the order details screen; dismissing the dialog this way
 * triggers no action.
 */
package app.shop.listener;

import com.solsanix.shop.activity.OrderDetailsActivity;

import app.dialog.SmsCodeDialog;

public class OrderDetailsCancelListener implements SmsCodeDialog.CancelCallback {
    public final OrderDetailsActivity activity;
    public OrderDetailsCancelListener(OrderDetailsActivity activity) { this.activity = activity; }
    @Override
    public void cancel() { }
}
