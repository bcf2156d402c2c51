/*
 * Dialog confirm callback that captures the order list fragment, an order, the button type and the
 * row position when it is built. On confirm it passes the order's id, that type and that position
 * to OrderListFragment.requestOrderActionWithPosition.
 */
package app.listener;

import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import app.convert.OrderButtonType;
import app.dialog.SmsCodeDialog;

/**
 * Runs the order action after the dialog is confirmed.
 * <p>
 * {@link OrderListFragment}
 */
public class OrderCancelCallback implements SmsCodeDialog.ConfirmCallback {

    public final OrderListFragment fragment;
    public final OrderParentEntity entity;
    public final OrderButtonType handler;
    public final int position;

    public OrderCancelCallback(final OrderListFragment fg,
                               final OrderParentEntity entity,
                               final OrderButtonType handler,
                               final int position) {
        fragment = fg;
        this.entity = entity;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position is the row index captured when the callback was created; the list is not
        // checked again here.
        OrderListFragment.requestOrderActionWithPosition(fragment, entity.getOrderId(), handler, position);
    }
}
