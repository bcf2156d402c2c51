/*
 * Stores the logistics list returned by the server on the fragment, then passes that same list to
 * compressPickedImages.
 */
package app.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

import java.util.List;

public class LogisticsDataCallback extends ResponseObserver {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsDataCallback(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
		BaseEntity entity = (BaseEntity) o;
		// The field is assigned before the call, so fragment.logisticsList already holds the new
		// list while compressPickedImages runs.
		fragment.logisticsList = (List) entity.getData();
		ASLogisticsForBuyerFg.compressPickedImages(fragment, fragment.logisticsList);
	}

}
