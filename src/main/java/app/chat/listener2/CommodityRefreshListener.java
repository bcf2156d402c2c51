package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

import androidx.annotation.NonNull;

public class CommodityRefreshListener implements e_2 {

    public final CommodityListFragment fragment;

    public CommodityRefreshListener(CommodityListFragment commodityListFragment) {
        fragment = commodityListFragment;
    }


    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        // The page number is advanced before loading, so the load requests the next page.
        CommodityListFragment.nextPageNo(fragment);
        CommodityListFragment.invokeLoadCommodities(fragment);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        // A refresh restarts at page 1, so the load callback replaces the list.
        CommodityListFragment.setPageNo(fragment, 1);
        CommodityListFragment.invokeLoadCommodities(fragment);
    }

}
