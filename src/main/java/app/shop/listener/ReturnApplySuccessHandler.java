/*
 * When a return application succeeds, posts a DO_APPLY_SERVICE OrderChangeEntity with the order id
 * on the default EventBus. It then asks ActivityStack to finish the activities stacked above
 * OrderDetailsActivity.
 */
package app.shop.listener;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;
import app.util2.ActivityStack;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.ReturnDetailsActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

public class ReturnApplySuccessHandler extends ResponseObserver {

    public final ReturnDetailsActivity activity;

    public ReturnApplySuccessHandler(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // The order id is read from the activity's orderDetails, which must be set by now or this
        // throws NullPointerException.
        EventBus.getDefault().post(new OrderChangeEntity(OrderButtonType.DO_APPLY_SERVICE, activity.orderDetails.getOrderId()));
        ActivityStack.getInstance().finishAboveClass(OrderDetailsActivity.class, true);
    }
}
