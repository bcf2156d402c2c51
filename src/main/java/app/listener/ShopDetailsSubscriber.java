/*
 * Applies a shop details response to the goods grid. It reports the shop name to the fragment's
 * select listener, if one is set, and fills the adapter with the shop's goods, replacing them on
 * page 1 and appending otherwise.
 */
package app.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.entity.ShopHomeDetailsEntity;
import com.solsanix.shop.fragment.GoodsGridFragment;

import java.util.List;

public class ShopDetailsSubscriber extends ResponseObserver {

	public final GoodsGridFragment fragment;

	public ShopDetailsSubscriber(GoodsGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
		BaseEntity entity = (BaseEntity) o;
		// Nothing happens unless both the data and its result list are present; an empty result
		// list still reaches the adapter.
		if (entity.getData() != null && ((ShopHomeDetailsEntity) entity.getData()).getResult() != null) {
			if (GoodsGridFragment.getSelectListener(fragment) != null) {
				GoodsGridFragment.getSelectListener(fragment).onSelect(((ShopHomeDetailsEntity) entity.getData()).getShop().getShopName(), 1);
			}
			List<GoodsListVoListResultEntity> results = ((ShopHomeDetailsEntity) entity.getData()).getResult();
			// pageNum is set by GoodsGridRefreshListener before the request, e.g. 1 after a
			// pull-down refresh and 2 after the first load-more.
			if (fragment.pageNum == 1) {
				GoodsGridFragment.getAdapter(fragment).setNewData(results);
			} else {
				GoodsGridFragment.getAdapter(fragment).addData(results);
			}

		}
	}

}
