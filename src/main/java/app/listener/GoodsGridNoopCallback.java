/*
 * Response observer for the goods grid that does nothing with a successful payload; other outcomes
 * fall to ResponseObserver.
 */
package app.listener;

import app.network.ResponseObserver;

import com.solsanix.shop.fragment.GoodsGridFragment;

public class GoodsGridNoopCallback extends ResponseObserver {

	public final GoodsGridFragment fragment;

	public GoodsGridNoopCallback(GoodsGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
	}

}
