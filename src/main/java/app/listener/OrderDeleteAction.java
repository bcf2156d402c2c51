/*
 * Confirm callback for the SMS code dialog. On confirmation it sends the held order's id and
 * button type to the fragment's requestOrderConfirm request, which is what the code calls despite
 * the class name.
 */
package app.listener;

import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import app.convert.OrderButtonType;
import app.dialog.SmsCodeDialog;

public class OrderDeleteAction implements SmsCodeDialog.ConfirmCallback {

    public final OrderListFragment fragment;

    public final OrderParentEntity order;

    public final OrderButtonType listener;

    public OrderDeleteAction(OrderListFragment fragment, OrderParentEntity order, OrderButtonType listener) {
        this.fragment = fragment;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        OrderListFragment.requestOrderConfirm(fragment, order.getOrderId(), listener);
    }
}
