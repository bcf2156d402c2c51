/*
 * Drives commodity paging: pull-to-refresh resets to page 1, load-more advances the page, and both
 * paths then issue the same request.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public class CommodityRefreshListener implements OnRefreshLoadMoreListener {

    public final CommodityListFragment fragment;

    public CommodityRefreshListener(CommodityListFragment commodityListFragment) {
        fragment = commodityListFragment;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before requesting, so the response callback sees a page above 1 and
        // appends.
        CommodityListFragment.getAndIncrementPageNo(fragment);
        CommodityListFragment.requestCommodities(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response callback replace the whole list.
        CommodityListFragment.setPageNo(fragment, 1);
        CommodityListFragment.requestCommodities(fragment);
    }

}
