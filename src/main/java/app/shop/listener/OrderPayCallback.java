/*
 * When the submit-success dialog is confirmed, requests payment through ConfirmOrderActivity,
 * using the payment amount and serial number from the submitted order's result.
 */
package app.shop.listener;

import app.dialog.SmsCodeDialog;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.entity.OrderResultEntity;

public class OrderPayCallback implements SmsCodeDialog.ConfirmCallback {

    public final ConfirmOrderSuccessHandler handler;
    public final OrderResultEntity result;

    public OrderPayCallback(ConfirmOrderSuccessHandler handler, OrderResultEntity result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onConfirm() {
        // Only the first order id is sent, turned into a string by concatenation. An empty id list
        // throws IndexOutOfBoundsException, and a missing payment throws NullPointerException.
        ConfirmOrderActivity.requestPaymentOf(
                handler.activity,
                result.getPayment().getPaymentAmount(),
                result.getPayment().getPaymentSn(),
                result.getOrderIds().get(0) + ""
        );
    }
}
