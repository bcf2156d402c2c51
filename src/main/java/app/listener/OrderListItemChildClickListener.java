/*
 * Opens order details when a child view of an order row is tapped. It takes the row's
 * OrderDetailsEntity from the clicked adapter, finds the parent order with the same order id in
 * the fragment's main adapter, and passes the id and that parent to the details screen.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderDetailsEntity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

public class OrderListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final OrderListFragment fragment;

    public OrderListItemChildClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailsEntity entity = (OrderDetailsEntity) adapter.getItem(position);
        // A position with no item does nothing.
        if (null == entity) return;
        OrderParentEntity orderParentEntity = null;
        // This is a linear scan that stops at the first parent whose order id matches. If nothing
        // matches, the parent stays null and null is still passed on.
        for (OrderParentEntity parentEntity : OrderListFragment.adapterOf(fragment).getData()) {
            if (parentEntity.getOrderId() == entity.getOrderId()) {
                orderParentEntity = parentEntity;
                break;
            }
        }
        OrderDetailsActivity.launchOrderDetails(OrderListFragment.hostContextOf(fragment), entity.getOrderId(), orderParentEntity);
    }
}
