/*
 * Paging for the buyer after-sale list. Pull-to-refresh resets the fragment's pageNo to 1 and
 * load-more increments it, and both then request data through refreshData. The data callback later
 * branches on that same pageNo to replace, append or roll back.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AfterSaleListRefreshListener implements OnRefreshLoadMoreListener {

    public final AfterSaleListForBuyerFragment fragment;

    public AfterSaleListRefreshListener(AfterSaleListForBuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo++;
        AfterSaleListForBuyerFragment.refreshData(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo = 1;
        AfterSaleListForBuyerFragment.refreshData(fragment);
    }
}
