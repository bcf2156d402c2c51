/*
 * Paging for the seller comment list. A refresh sets the fragment's pageNo back to 1 and load-more
 * advances it by one. In both cases pageNo changes before refreshData is called, so the request
 * uses the new page.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.CommentManageForSellerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CommentListRefreshListener implements OnRefreshLoadMoreListener {

    public final CommentManageForSellerFragment fragment;

    public CommentListRefreshListener(CommentManageForSellerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo++;
        CommentManageForSellerFragment.refreshData(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo = 1;
        CommentManageForSellerFragment.refreshData(fragment);
    }
}
