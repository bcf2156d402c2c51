/*
 * After a successful payment, shows a toast, broadcasts the change and closes the order details
 * screen.
 */
package app.shop.listener;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import app.convert.OrderButtonType;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class OrderPaySuccessHandler extends ResponseObserver {
    public final OrderDetailsActivity activity;
    public final int orderId;

    public OrderPaySuccessHandler(OrderDetailsActivity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.show(R.string.shop_pay_success);
        // Posted on the default EventBus with DO_PAY and the order id, so subscribed screens can
        // update that order. This happens before the activity finishes.
        EventBus.getDefault().post(new OrderChangeEntity(OrderButtonType.DO_PAY, orderId));
        activity.finish();
    }
}
