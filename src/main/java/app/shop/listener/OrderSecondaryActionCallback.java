/*
 * When the SMS code dialog is confirmed, sends the chosen action for an order by calling
 * OrderDetailsActivity.requestOrderConfirm with the order's id and the change type.
 */
package app.shop.listener;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderParentEntity;

import app.convert.OrderButtonType;

import app.dialog.SmsCodeDialog;

public class OrderSecondaryActionCallback implements SmsCodeDialog.ConfirmCallback {
    public final OrderDetailsActivity activity;
    /**
     * The order and the change type are fixed at construction, so confirming acts on the order the
     * dialog was opened for.
     */
    public final OrderParentEntity entity;
    public final OrderButtonType changeType;

    public OrderSecondaryActionCallback(OrderDetailsActivity activity,
                                        OrderParentEntity entity,
                                        OrderButtonType changeType) {
        this.activity = activity;
        this.entity = entity;
        this.changeType = changeType;
    }

    @Override
    public void onConfirm() {
        OrderDetailsActivity.requestOrderConfirm(activity, entity.getOrderId(), changeType);
    }
}
