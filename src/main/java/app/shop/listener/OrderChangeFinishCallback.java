/*
 * When an order action from the details screen succeeds, posts an OrderChangeEntity carrying the
 * action and list position on the default EventBus, then closes the details screen. The response
 * body is unused.
 */
package app.shop.listener;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

public class OrderChangeFinishCallback extends ResponseObserver {
    public final OrderDetailsActivity activity;
    public final OrderButtonType orderAction;
    public final int position;
    public OrderChangeFinishCallback(OrderDetailsActivity activity, OrderButtonType orderAction, int position) { this.activity = activity; this.orderAction = orderAction; this.position = position; }
    @Override
    public void onHandleSuccess(Object t) { EventBus.getDefault().post(new OrderChangeEntity(orderAction, position)); activity.finish(); }
}
