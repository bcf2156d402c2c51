/*
 * Starts a refresh of the goods list when the attached view is clicked, by running the refresh
 * layout's automatic refresh.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.GoodsListFragment;

public class GoodsListRefreshClickListener implements View.OnClickListener {

	public final GoodsListFragment fragment;

	public GoodsListRefreshClickListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mSrlContent.autoRefresh();
	}

}
