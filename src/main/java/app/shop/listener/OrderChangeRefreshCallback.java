/*
 * Does the same as the finishing variant but keeps the details screen open. It first posts the
 * action and position on the default EventBus, then reloads this order's details in place. The
 * response body is unused.
 */
package app.shop.listener;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

public class OrderChangeRefreshCallback extends ResponseObserver {
    public final OrderDetailsActivity activity;
    public final OrderButtonType orderAction;
    public final int position;
    public OrderChangeRefreshCallback(OrderDetailsActivity activity, OrderButtonType orderAction, int position) { this.activity = activity; this.orderAction = orderAction; this.position = position; }
    @Override public void onHandleSuccess(Object t) { EventBus.getDefault().post(new OrderChangeEntity(orderAction, position)); OrderDetailsActivity.refreshOrderDetails(activity); }
}
