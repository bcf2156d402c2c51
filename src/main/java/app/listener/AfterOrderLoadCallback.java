/*
 * Lets the request layer end the after-order list's pull-to-refresh or load-more animation when a
 * request finishes; starting a load needs no visible step.
 */
package app.listener;

import com.solsanix.shop.fragment.AfterOrderForSellerFragment;

import app.view.LoadingView;

public class AfterOrderLoadCallback implements LoadingView {

	public final AfterOrderForSellerFragment fragment;

	public AfterOrderLoadCallback(AfterOrderForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void startLoad() {

	}

	@Override
	public void closeLoad() {
		fragment.mSrlContent.closeHeaderOrFooter();
	}

}
