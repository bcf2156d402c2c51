/*
 * Runs the same two steps as the refresh variant in the opposite order: it starts reloading the
 * order details first and only then posts the action and position on the default EventBus.
 */
package app.shop.listener;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

public class OrderChangeReloadCallback extends ResponseObserver {
    public final OrderDetailsActivity activity;
    public final OrderButtonType orderAction;
    public final int position;
    public OrderChangeReloadCallback(OrderDetailsActivity activity, OrderButtonType orderAction, int position) { this.activity = activity; this.orderAction = orderAction; this.position = position; }
    @Override public void onHandleSuccess(Object t) {
        OrderDetailsActivity.refreshOrderDetails(activity);
        EventBus.getDefault().post(new OrderChangeEntity(orderAction, position));
    }
}
