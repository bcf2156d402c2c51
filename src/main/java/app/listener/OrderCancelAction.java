/*
 * Confirm callback for the SMS code dialog. Once the user confirms, it asks the order list
 * fragment for an order status change, passing the stored order's id and the stored button type.
 */
package app.listener;

import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import app.convert.OrderButtonType;
import app.dialog.SmsCodeDialog;

public class OrderCancelAction implements SmsCodeDialog.ConfirmCallback {

    public final OrderListFragment fragment;

    public final OrderParentEntity order;

    public final OrderButtonType listener;

    public OrderCancelAction(OrderListFragment fragment, OrderParentEntity order, OrderButtonType listener) {
        this.fragment = fragment;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        // The order's id is read only at confirm time, from the entity captured at construction.
        OrderListFragment.requestOrderStatusChange(fragment, order.getOrderId(), listener);
    }

}
