/*
 * Opens the seller's order details screen for the tapped order list item.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.fragment.OrderListForSaleFragment;

public class OrderListItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
	public final OrderListForSaleFragment fragment;

	public OrderListItemClickListener2(OrderListForSaleFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
		// The index is read against the fragment's own adapter rather than the adapter passed in.
		// No extra data is given, so the third argument is null.
		OrderParentEntity item = this.fragment.adapter.getItem(index);
		OrderDetailsForSaleActivity.open(OrderListForSaleFragment.contextOf(this.fragment), item.getOrderId(), null);
	}
}
