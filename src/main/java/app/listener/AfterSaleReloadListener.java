/*
 * Reloads the after-sale details when the user taps retry in the LoadSir state layout.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

public class AfterSaleReloadListener implements com.kingja.loadsir.callback.Callback.OnReloadListener {
	public final AfterSaleLoadCallback loadCallback;

	public AfterSaleReloadListener(AfterSaleLoadCallback loadCallback) {
		this.loadCallback = loadCallback;
	}
	@Override
	public void onReload(View view) {
		// Reaches the fragment through the load callback that created this listener.
		AfterSaleDetailsForSellerFragment.reloadData(this.loadCallback.fragment);
	}
}
