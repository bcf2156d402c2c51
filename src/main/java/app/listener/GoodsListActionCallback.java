/*
 * After a successful put or pull of the checked goods, removes them from the list, leaves edit
 * mode and reports the change to the fragment's callback and to EventBus subscribers. The put
 * flag, fixed at construction, chooses which action the posted event carries.
 */
package app.listener;

import app.network.ResponseObserver;

import com.solsanix.shop.entity.GoodsActionEntity;
import com.solsanix.shop.entity.GoodsActionEnum;
import com.solsanix.shop.entity.GoodsEntity;
import com.solsanix.shop.fragment.GoodsListFragment;

import org.greenrobot.eventbus.EventBus;

public class GoodsListActionCallback extends ResponseObserver {

	public final GoodsListFragment fragment;
	public final boolean put;

	public GoodsListActionCallback(GoodsListFragment fragment, boolean put) {
		this.fragment = fragment;
		this.put = put;
	}

	@Override public void onHandleSuccess(Object o) {
		for (int i = 0; i < fragment.adapter.getData().size(); i++) {
			GoodsEntity goods = fragment.adapter.getItem(i);
			if (goods != null && goods.isCheck()) {
				// remove(i--) steps back so the item shifted into slot i is checked as well; e.g.
				// with [A✓, B✓, C], A goes at i=0, then B moves to slot 0 and is removed next, and
				// C stays.
				fragment.adapter.getData().remove(i--);
			}
		}
		fragment.editMode = false;
		fragment.adapter.setShowCheckBox(fragment.editMode);
		// Rows were removed from the backing list directly, so the adapter has to be told to
		// redraw everything.
		fragment.adapter.notifyDataSetChanged();
		GoodsListFragment.updateSubmitButtonOf(fragment);
		if (fragment.callback != null) {
			fragment.callback.onCallback(fragment.status);
		}
		EventBus.getDefault().post(new GoodsActionEntity(fragment.status, put ? GoodsActionEnum.put : GoodsActionEnum.pull));
	}

}
