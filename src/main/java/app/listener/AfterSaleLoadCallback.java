/*
 * Shows the loading state over the after-sale details content.
 */
package app.listener;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.ui.state.LoadingStateLayout;
import app.view.LoadingView;

public class AfterSaleLoadCallback implements LoadingView {
	public final AfterSaleDetailsForSellerFragment fragment;

	public AfterSaleLoadCallback(AfterSaleDetailsForSellerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void startLoad() {
		if (AfterSaleDetailsForSellerFragment.getStatusLayout(this.fragment) == null) {
			AfterSaleDetailsForSellerFragment.setStatusLayout(this.fragment, com.kingja.loadsir.core.LoadSir.getDefault().register(this.fragment.mSvContent, new AfterSaleReloadListener(this)));
		} else {
			AfterSaleDetailsForSellerFragment.getStatusLayout(this.fragment).showCallback(LoadingStateLayout.class);
		}
	}
	@Override
	public void closeLoad() {
	}
}
