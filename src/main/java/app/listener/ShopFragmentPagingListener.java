/*
 * Paging listener for _Fragment. It sets pageNo, then calls the static requestData with the
 * fragment so the request sees the new page.
 */
package app.listener;

import com.solsanix.shop.fragment._Fragment;

import androidx.annotation.NonNull;

public class ShopFragmentPagingListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    public final _Fragment fragment;

    public ShopFragmentPagingListener(final _Fragment fg) {
        fragment = fg;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // For example, pageNo 2 becomes 3 before the request; ShopFragmentDataCallback moves it
        // back if that request fails.
        fragment.pageNo++;
        _Fragment.requestData(fragment);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh resets to page one, so the response replaces the list.
        fragment.pageNo = 1;
        _Fragment.requestData(fragment);
    }
}
