/*
 * Takes the loaded order response and keeps its order on the activity with the response's details
 * attached. It then displays that order.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.entity.OrderParentTwoEntity;

public class MyOrderCommentOrderLoadHandler extends ResponseObserver {
    public final MyOrderCommentActivity activity;

    public MyOrderCommentOrderLoadHandler(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity<OrderParentTwoEntity> entity = (BaseEntity<OrderParentTwoEntity>) object;
        // The response's data must be non-null, because its order and details are read directly.
        activity.orderParent = entity.getData().getOrderVo();
        // Details arrive beside the order in the response and are attached to it before it is
        // shown.
        activity.orderParent.setOrderDetails(entity.getData().getDetails());
        MyOrderCommentActivity.showOrder(activity, activity.orderParent);
    }
}
