/*
 * Handles child-view taps in the order list. The shop title opens that shop's home page, and
 * either submit button hands its action code and the order to the activity.
 */
package app.shop.listener;

import android.view.View;

import app.util2.ClickThrottle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.OrderParentEntity;

public class OrderDetailsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderDetailsActivity activity;
    public OrderDetailsChildClickListener(OrderDetailsActivity activity) { this.activity = activity; }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
        if (!ClickThrottle.isClickAllowed()) { return; }
        // The order is read from the activity's adapter, not from the adapter argument.
        OrderParentEntity parentEntity = activity.adapter.getItem(position);
        // Each submit button must carry an Integer tag, the action code that the cast on the
        // submit branch unboxes.
        int viewId = childView.getId();
        if (viewId == R.id.tv_order_shop_title) { ShopHomeActivity.start(OrderDetailsActivity.getActivityContext(activity), activity.adapter.getItem(position).getShopId()); }
        else if (viewId == R.id.tv_submit_1 || viewId == R.id.tv_submit_2) { activity.handleOrderAction((int) childView.getTag(), parentEntity); }
    }
}
