/*
 * Maps the refresh layout's pull-down and load-more gestures onto the after-order fragment's page
 * counter, then reloads.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.AfterOrderForSellerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AfterOrderRefreshListener implements OnRefreshLoadMoreListener {

	public final AfterOrderForSellerFragment fragment;

	public AfterOrderRefreshListener(AfterOrderForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Increment before refreshData so the request asks for the next page;
		// AfterOrderDataCallback then appends that page.
		fragment.pageNo += 1;
		AfterOrderForSellerFragment.refreshData(fragment);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Resetting to 1 makes AfterOrderDataCallback replace the list instead of appending to it.
		fragment.pageNo = 1;
		AfterOrderForSellerFragment.refreshData(fragment);
	}

}
