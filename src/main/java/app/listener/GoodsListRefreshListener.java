/*
 * Maps the goods list's pull-down and load-more gestures onto the fragment's page counter, then
 * reloads.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.GoodsListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsListRefreshListener implements OnRefreshLoadMoreListener {

	public final GoodsListFragment fragment;

	public GoodsListRefreshListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Increment before loadGoodsOf so the request asks for the next page;
		// GoodsListDataCallback appends it.
		fragment.pageNo++;
		GoodsListFragment.loadGoodsOf(fragment);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Page 1 makes GoodsListDataCallback replace the whole list.
		fragment.pageNo = 1;
		GoodsListFragment.loadGoodsOf(fragment);
	}

}
