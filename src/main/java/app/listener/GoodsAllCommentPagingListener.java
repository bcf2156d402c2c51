package app.listener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;

import androidx.annotation.NonNull;

/**
 * paging listener for {@link GoodsAllCommentFragment}
 */
public class GoodsAllCommentPagingListener implements i.O.a.b.g.e_2 {

    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentPagingListener(final GoodsAllCommentFragment fg) {
        fragment = fg;
    }

    /**
     * Next page; true is passed so the load is treated as loading more.
     */
    @Override
    public void onLoadMore(@NonNull i.O.a.b.a.j_2 refreshLayout) {
        fragment.pageNo++;
        GoodsAllCommentFragment.loadCommentsFor(fragment, true);
    }

    @Override
    public void onRefresh(@NonNull i.O.a.b.a.j_2 refreshLayout) {
        // Reset to page 1 and load with false, which the data callback replaces.
        fragment.pageNo = 1;
        GoodsAllCommentFragment.loadCommentsFor(fragment, false);
    }
}
