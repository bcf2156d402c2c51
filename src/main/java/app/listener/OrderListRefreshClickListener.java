package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.OrderListForSaleFragment;

public class OrderListRefreshClickListener implements View.OnClickListener {
	public final OrderListForSaleFragment fragment;

	public OrderListRefreshClickListener(OrderListForSaleFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// Any click calls autoRefresh() on the fragment's mSrlContent, whichever view was clicked.
		this.fragment.mSrlContent.autoRefresh();
	}
}
