/*
 * Receives the seller order detail and stores it on the activity. It then derives the status enum
 * from the order's code, binds the screen, and switches the LoadSir layout to success. On failure
 * it shows the error state, whose retry is handled by OrderDetailsPickerCallback.
 */
package app.shop.listener;

import com.kingja.loadsir.callback.SuccessCallback;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.entity.OrderParentEntity;

import app.ui.state.ErrorStateLayout;
import app.network.ResponseObserver;

public class OrderDetailsLoadCallback extends ResponseObserver {
    public final OrderDetailsForSaleActivity activity;

    public OrderDetailsLoadCallback(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        BaseEntity<OrderParentEntity> baseEntity = (BaseEntity<OrderParentEntity>) response;
        activity.orderParent = baseEntity.getData();
        // orderParent must be assigned before this line and the bind call, because both read it.
        activity.orderStatus = ShopConstants.OrderStatus.fromCode(activity.orderParent.getOrderStatus());
        OrderDetailsForSaleActivity.bindOrderState(activity);
        // getSendWayDialog returns the load service that OrderDetailsLoader registered on the
        // content view.
        OrderDetailsForSaleActivity.getSendWayDialog(activity).showCallback(SuccessCallback.class);
    }

    @Override
    public void onHandlerExcessive(BaseEntity baseEntity) {
        super.onHandlerExcessive(baseEntity);
        OrderDetailsForSaleActivity.getSendWayDialog(activity).showCallback(ErrorStateLayout.class);
    }
}
