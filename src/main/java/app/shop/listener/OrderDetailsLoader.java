/*
 * Loading indicator for the seller order screen, built on LoadSir. The first start wraps
 * mCvContent in a load service and stores it on the activity; later starts show the loading
 * layout.
 */
package app.shop.listener;

import com.kingja.loadsir.core.LoadSir;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;

import app.view.LoadingView;
import app.ui.state.LoadingStateLayout;

public class OrderDetailsLoader implements LoadingView {
    public final OrderDetailsForSaleActivity activity;

    public OrderDetailsLoader(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
        if (OrderDetailsForSaleActivity.getSendWayDialog(activity) == null) {
            // The first call only registers and stores the service along with its retry listener,
            // and returns without calling showCallback.
            OrderDetailsForSaleActivity.setSendWayDialog(activity, LoadSir.getDefault().register(activity.mCvContent, new OrderDetailsPickerCallback(this)));
            return;
        }
        OrderDetailsForSaleActivity.getSendWayDialog(activity).showCallback(LoadingStateLayout.class);
    }

    @Override
    public void closeLoad() {

    }
}
