/*
 * After the ship request succeeds, posts an order change over EventBus and copies the chosen
 * carrier and tracking number onto the local order. It then hides the send form and shows the
 * shipment info.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.entity.OrderChangeEntity;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;
import app.convert.OrderButtonType;

public class SendGoodsCallback extends ResponseObserver {
    public final OrderDetailsForSaleActivity activity;

    public SendGoodsCallback(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        // Posted with the order id before any local field changes.
        EventBus.getDefault().post(new OrderChangeEntity(OrderButtonType.DO_send_goods_sale, activity.orderParent.getOrderId()));
        // selectedLogisticsIndex is set by SendWaySelectListener and must be a valid index into
        // logisticsList, otherwise get throws.
        activity.orderParent.setExpressId(activity.logisticsList.get(activity.selectedLogisticsIndex).getId());
        activity.orderParent.setExpressName(activity.logisticsList.get(activity.selectedLogisticsIndex).getName());
        // The tracking number is read from the input field at the time of success.
        activity.orderParent.setTrackingNumber(activity.mEtSendOrderNo.getText().toString());
        activity.mClSendGoods.setVisibility(View.GONE);
        OrderDetailsForSaleActivity.showShipmentInfo(activity);
    }
}
