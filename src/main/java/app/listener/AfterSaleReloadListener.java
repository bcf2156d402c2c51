package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

public class AfterSaleReloadListener implements i.A.a.a.b_2.a_2 {
	public final AfterSaleLoadCallback loadCallback;

	public AfterSaleReloadListener(AfterSaleLoadCallback loadCallback) {
		this.loadCallback = loadCallback;
	}
	@Override
	public void a(View view) {
		// Reload callback given to the status layout in AfterSaleLoadCallback; asks the fragment
		// to request its data again.
		AfterSaleDetailsForSellerFragment.reloadData(this.loadCallback.fragment);
	}
}
