/*
 * Ends the goods grid's pull-to-refresh or load-more animation when a request finishes; starting a
 * load needs no visible step.
 */
package app.listener;

import com.solsanix.shop.fragment.GoodsGridFragment;

import app.view.LoadingView;

public class GoodsGridLoadCallback implements LoadingView {

	public final GoodsGridFragment fragment;

	public GoodsGridLoadCallback(GoodsGridFragment fragment) {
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
