/*
 * After a successful payment, shows the success toast, then posts a DO_PAY OrderChangeEntity with
 * id 0 on the default EventBus so subscribers can react. Finally it finishes the confirm-order
 * activity with a result.
 */
package app.shop.listener;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessHandler extends ResponseObserver {

    public final ConfirmOrderActivity activity;

    public PaySuccessHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.show(R.string.shop_pay_success);
        // The event is posted before the activity finishes.
        EventBus.getDefault().post(new OrderChangeEntity(OrderButtonType.DO_PAY, 0));
        ConfirmOrderActivity.finishWithResultOf(activity);
    }
}
