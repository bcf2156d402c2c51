/*
 * Retry action for the order details state layout. It reloads the detail for the activity's order
 * id, reaching the activity through the loader that registered it.
 */
package app.shop.listener;

import com.kingja.loadsir.callback.Callback;
import android.view.View;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;


public class OrderDetailsPickerCallback implements Callback.OnReloadListener {
    public final OrderDetailsLoader loader;

    public OrderDetailsPickerCallback(OrderDetailsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReload(View view) {
        OrderDetailsForSaleActivity.loadOrderDetailFor(loader.activity, OrderDetailsForSaleActivity.getOrderId(loader.activity));
    }
}
