/*
 * On a successful order submission, unwraps the order result from the response and opens a confirm
 * dialog. Confirming hands the result to OrderPayCallback, which requests payment, and cancelling
 * goes to ConfirmOrderCancelListener.
 */
package app.shop.listener;

import app.dialog.SmsCodeDialog;
import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.entity.OrderResultEntity;

public class ConfirmOrderSuccessHandler extends ResponseObserver {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderSuccessHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Assumes the response is a BaseEntity whose payload is an OrderResultEntity; any other
        // type throws ClassCastException here.
        OrderResultEntity result = (OrderResultEntity) ((BaseEntity) data).getData();
        // The dialog gets this handler, so both listeners can reach the activity through it.
        SmsCodeDialog.showCancelConfirmDialog(
                ConfirmOrderActivity.getViewContext(activity),
                new ConfirmOrderCancelListener(this),
                new OrderPayCallback(this, result),
                "\u8ba2\u5355\u63d0\u4ea4\u6210\u529f,\u662f\u5426\u6a21\u62df\u652f\u4ed8",
                true
        );
    }
}
