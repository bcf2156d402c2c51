/*
 * On success, hands the adapter's image entries, the list captured at construction and the
 * returned list to bindUploadedUrls. Only after that does it call triggerSubmit.
 */
package app.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

import java.util.List;

public class LogisticsFreightCallback extends ResponseObserver {

	public final ASLogisticsForBuyerFg fragment;
	/**
	 * Captured when the observer is created and passed unchanged to bindUploadedUrls.
	 */
	public final List list;

	public LogisticsFreightCallback(ASLogisticsForBuyerFg fragment, List list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void onHandleSuccess(Object o) {
		BaseEntity entity = (BaseEntity) o;
		fragment.bindUploadedUrls(ASLogisticsForBuyerFg.getImagesAdapter(fragment).getData(), list, (List) entity.getData());
		ASLogisticsForBuyerFg.triggerSubmit(fragment);
	}

}
