/*
 * Loads an order into OrderDetailsActivity. The payload's order becomes the activity's order
 * entity, the detail lines are attached to it, and the order is then shown.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderParentTwoEntity;

import app.network.ResponseObserver;

public class OrderDetailsLoadHandler extends ResponseObserver {
    public final OrderDetailsActivity activity;

    public OrderDetailsLoadHandler(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(final Object data) {
        // Unchecked cast: the payload must be an OrderParentTwoEntity.
        BaseEntity<OrderParentTwoEntity> baseEntity = (BaseEntity<OrderParentTwoEntity>) data;
        OrderDetailsActivity.setOrderEntity(activity, baseEntity.getData().getOrderVo());
        // Details are attached before showOrderInfo, so the display is built from the complete
        // order.
        OrderDetailsActivity.getOrderEntity(activity).setOrderDetails(baseEntity.getData().getDetails());
        OrderDetailsActivity.showOrderInfo(activity, OrderDetailsActivity.getOrderEntity(activity));
    }
}
