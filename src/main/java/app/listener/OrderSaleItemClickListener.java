/*
 * Item click handler for the for-sale order list. Tapping a row opens the goods page for that
 * row's goods id, using the fragment's context.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.entity.OrderDetailsEntity;
import com.solsanix.shop.fragment.OrderListForSaleFragment;

public class OrderSaleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final OrderListForSaleFragment fragment;

    public OrderSaleItemClickListener(OrderListForSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailsEntity item = (OrderDetailsEntity) adapter.getItem(position);
        // A position without an item is ignored; null is passed as the last argument to
        // GoodsActivity.start.
        if (null != item) GoodsActivity.start(OrderListForSaleFragment.contextOf(fragment), item.getGoodsId(), null);
    }
}
