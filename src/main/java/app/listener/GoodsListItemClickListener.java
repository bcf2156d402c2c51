/*
 * Handles taps on goods list rows. In edit mode a tap toggles the row's check mark; otherwise it
 * may open the goods detail screen.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.entity.GoodsEntity;
import com.solsanix.shop.fragment.GoodsListFragment;

public class GoodsListItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

	public final GoodsListFragment fragment;

	public GoodsListItemClickListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		GoodsEntity entity = fragment.adapter.getItem(position);
		if (entity == null) {
			return;
		}

		if (fragment.editMode) {
			entity.setCheck(!entity.isCheck());
			// Only this row is redrawn to show the flipped state; GoodsListActionCallback later
			// removes every checked row.
			adapter.refreshNotifyItemChanged(position);
		} else if (fragment.status == 1) {
			GoodsActivity.start(GoodsListFragment.getHostContextOf(fragment), entity.getId(), null);
		}
	}

}
