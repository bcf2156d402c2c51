/*
 * Defers an order status change until the user confirms in SmsCodeDialog: it captures the
 * activity, order and OrderButtonType at creation, then onConfirm passes the order id and that
 * type to changeOrderStatus.
 */
package app.shop.listener;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderParentEntity;

import app.dialog.SmsCodeDialog;
import app.convert.OrderButtonType;

public class OrderConfirmCallback implements SmsCodeDialog.ConfirmCallback {
    public final OrderDetailsActivity activity;
    public final OrderParentEntity order;
    public final OrderButtonType callback;

    public OrderConfirmCallback(OrderDetailsActivity activity, OrderParentEntity order, OrderButtonType callback) {
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        OrderDetailsActivity.changeOrderStatus(activity, order.getOrderId(), callback);
    }
}
