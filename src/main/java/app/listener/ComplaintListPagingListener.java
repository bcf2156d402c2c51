/*
 * Paging listener for the buyer complaint list. It sets the fragment's pageNo and then calls the
 * static refreshData with the fragment, so the request reads the updated page number.
 */
package app.listener;

import com.solsanix.shop.fragment.ComplaintListForBuyerFragment;

import androidx.annotation.NonNull;

/**
 * paging callback for {@link ComplaintListForBuyerFragment}
 */
public class ComplaintListPagingListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    public final ComplaintListForBuyerFragment fragment;

    public ComplaintListPagingListener(final ComplaintListForBuyerFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The increment comes before the request, e.g. pageNo 2 becomes 3 and page 3 is fetched.
        fragment.pageNo++;
        ComplaintListForBuyerFragment.refreshData(fragment);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh always restarts from page one.
        fragment.pageNo = 1;
        ComplaintListForBuyerFragment.refreshData(fragment);
    }
}
