/*
 * Closes the buyer's logistics screen once the submission request succeeds, by finishing the
 * fragment's activity.
 */
package app.listener;

import app.network.ResponseObserver;

import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

public class LogisticsBuyerSuccessCallback extends ResponseObserver {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsBuyerSuccessCallback(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
		ASLogisticsForBuyerFg.activityOf(fragment).finish();
	}

}
