/*
 * Stores the express company list from the response on the activity and shows the logistics picker
 * with it. SendWaySelectListener and SendGoodsCallback later index this same list.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;

import java.util.List;

import app.network.ResponseObserver;

public class OrderExpressCallback extends ResponseObserver {
    public final OrderDetailsForSaleActivity activity;

    public OrderExpressCallback(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        BaseEntity baseEntity = (BaseEntity) response;
        activity.logisticsList = (List) baseEntity.getData();
        OrderDetailsForSaleActivity.showLogisticsPickerFor(activity, activity.logisticsList);
    }
}
