/*
 * Ends the goods list's pull-to-refresh or load-more animation when a request finishes; starting a
 * load needs no visible step.
 */
package app.listener;

import com.solsanix.shop.fragment.GoodsListFragment;

import app.view.LoadingView;

public class GoodsListLoadCallback implements LoadingView {

	public final GoodsListFragment fragment;

	public GoodsListLoadCallback(GoodsListFragment fragment) {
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
