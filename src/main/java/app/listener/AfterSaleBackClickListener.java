/*
 * Sends the after-sale details screen back, as if the system back button were pressed, when its
 * back view is clicked.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

public class AfterSaleBackClickListener implements View.OnClickListener {

	public final AfterSaleDetailsForSellerFragment fragment;

	public AfterSaleBackClickListener(AfterSaleDetailsForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		AfterSaleDetailsForSellerFragment.getHostActivity(fragment).onBackPressed();
	}

}
