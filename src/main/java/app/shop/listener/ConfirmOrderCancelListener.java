/*
 * When the SMS code dialog is cancelled, finishes the order confirmation screen with its result.
 * It reaches the activity through the success handler that holds it.
 */
package app.shop.listener;

import app.dialog.SmsCodeDialog;

import com.solsanix.shop.activity.ConfirmOrderActivity;

public class ConfirmOrderCancelListener implements SmsCodeDialog.CancelCallback {
    public final ConfirmOrderSuccessHandler holder;

    public ConfirmOrderCancelListener(ConfirmOrderSuccessHandler holder) {
        this.holder = holder;
    }

    @Override
    public void cancel() {
        ConfirmOrderActivity.finishWithResultOf(holder.activity);
    }
}
