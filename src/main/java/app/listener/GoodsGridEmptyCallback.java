/*
 * Response observer for the goods grid whose success handler ignores the payload, leaving every
 * other outcome to ResponseObserver.
 */
package app.listener;

import app.network.ResponseObserver;

import com.solsanix.shop.fragment.GoodsGridFragment;

public class GoodsGridEmptyCallback extends ResponseObserver {

	public final GoodsGridFragment fragment;

	public GoodsGridEmptyCallback(GoodsGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
	}

}
