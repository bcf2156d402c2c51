/*
 * Child-view click handler for order list rows. Clicks pass through ClickThrottle first, and the
 * clicked view's id then picks the action: the shop title opens that shop's home screen, and
 * either submit button hands its tagged action code to the fragment.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import app.util2.ClickThrottle;

/**
 * Order Item Child Click Listener For {@link OrderListFragment}
 */
public class OrderListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final OrderListFragment fragment;

    public OrderListChildClickListener(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click that ClickThrottle refuses returns before any lookup, so fast repeat taps start
        // nothing.
        if (!ClickThrottle.isClickAllowed()) return;
        int id = view.getId();
        // The row's item gives the shop id passed to ShopHomeActivity.start.
        if (id == R.id.tv_order_shop_title) {
            OrderParentEntity entity = OrderListFragment.adapterOf(fragment).getItem(position);
            int shopId = entity.getShopId();
            ShopHomeActivity.start(OrderListFragment.contextOf(fragment), shopId);
        } else if (id == R.id.tv_submit_1 || id == R.id.tv_submit_2) {
            OrderParentEntity entity = OrderListFragment.adapterOf(fragment).getItem(position);
            fragment.handleOrderAction((Integer) view.getTag(), entity, position);
        }
    }
}
