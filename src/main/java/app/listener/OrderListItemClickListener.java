/*
 * Row click handler for the order list that opens the order details screen for the tapped order.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

/**
 * Order Item Click Listener For {@link OrderListFragment}
 */
public class OrderListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final OrderListFragment fragment;

    public OrderListItemClickListener(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item at position supplies both the order id and the entity, and both go to
        // launchOrderDetails with the fragment's attached context.
        OrderParentEntity entity = OrderListFragment.adapterOf(fragment).getItem(position);
        OrderDetailsActivity.launchOrderDetails(OrderListFragment.attachedContextOf(fragment), entity.getOrderId(), entity);
    }

}
