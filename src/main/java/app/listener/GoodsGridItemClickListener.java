/*
 * Opens the goods detail screen for a tapped cell of the goods grid.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.fragment.GoodsGridFragment;

public class GoodsGridItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

	public final GoodsGridFragment fragment;

	public GoodsGridItemClickListener(GoodsGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		// The item is looked up through the fragment's adapter at the clicked position. Its id is
		// what identifies the goods to GoodsActivity, and the extra argument is passed as null.
		GoodsListVoListResultEntity goods = GoodsGridFragment.getAdapter(fragment).getItem(position);
		GoodsActivity.start(GoodsGridFragment.getHostContext(fragment), goods.getId(), null);
	}

}
