/*
 * Shows a toast saying no logistics information is available when the view is tapped.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.R;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.util2.ToastUtils;

public class NoLogisticsClickListener implements View.OnClickListener {
	public final AfterSaleDetailsForSellerFragment fragment;

	public NoLogisticsClickListener(AfterSaleDetailsForSellerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// Only the toast is shown; nothing is loaded or opened.
		ToastUtils.show(R.string.shop_no_logistics_info);
	}
}
