/*
 * Maps the goods grid's pull-down and load-more gestures onto the fragment's page counter, then
 * reloads.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.GoodsGridFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsGridRefreshListener implements OnRefreshLoadMoreListener {

	public final GoodsGridFragment fragment;

	public GoodsGridRefreshListener(GoodsGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Advance before refresh so the request fetches the next page; ShopDetailsSubscriber
		// appends whenever pageNum is above 1.
		fragment.pageNum += 1;
		GoodsGridFragment.refresh(fragment);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Page 1 makes ShopDetailsSubscriber replace the grid's contents.
		fragment.pageNum = 1;
		GoodsGridFragment.refresh(fragment);
	}

}
