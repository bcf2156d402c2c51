/*
 * Paging listener for the goods comment list. It sets pageNo before calling the static
 * loadCommentsFor, passing true for a load-more and false for a refresh.
 */
package app.listener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

import androidx.annotation.NonNull;

/**
 * paging listener for {@link GoodsAllCommentFragment}
 */
public class GoodsAllCommentPagingListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentPagingListener(final GoodsAllCommentFragment fg) {
        fragment = fg;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // For example, pageNo 1 becomes 2 before the request, and the data callback moves it back
        // to 1 if the request fails.
        fragment.pageNo++;
        GoodsAllCommentFragment.loadCommentsFor(fragment, true);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh resets to page one, so the callback replaces the list and caches it for the
        // tab.
        fragment.pageNo = 1;
        GoodsAllCommentFragment.loadCommentsFor(fragment, false);
    }
}
