/*
 * Opens the seller's after-sale details screen for a tapped row of the after-order list.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.activity.AfterSaleDetailsForSellerActivity;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.solsanix.shop.fragment.AfterOrderForSellerFragment;

public class AfterOrderItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

	public final AfterOrderForSellerFragment fragment;

	public AfterOrderItemClickListener(AfterOrderForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		// The row is looked up through the fragment's own adapter at the clicked position.
		AfterOrderEntity entity = fragment.adapter.getItem(position);
		// Return type, return id and shop id from the row are handed to the details screen, and
		// the last argument is passed as null.
		AfterSaleDetailsForSellerActivity.start(AfterOrderForSellerFragment.getFragmentContext(fragment), entity.getReturnType(), entity.getReturnId(), entity.getShopId(),
				null);
	}

}
