/*
 * Paging for the music search list: loading more fetches the next page, and a refresh starts again
 * from page 1. Both store the page number on the fragment before calling doSearch, which reads it.
 */
package app.comment.dialog;

import androidx.annotation.NonNull;

import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MusicRefreshListener implements OnRefreshLoadMoreListener {

    public final MusicSearchActionListener searchListener;

    public MusicRefreshListener(MusicSearchActionListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * The page number is raised before the search, so doSearch asks for the next page. For
     * example, page 3 becomes 4.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        MusicDialogFragment.setPageNo(searchListener.musicFragment, MusicDialogFragment.getPageNo(searchListener.musicFragment) + 1);
        MusicDialogFragment.doSearch(searchListener.musicFragment);
    }

    /**
     * Resetting to 1 makes the search start over from the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新拉取数据
        MusicDialogFragment.setPageNo(searchListener.musicFragment, 1);
        MusicDialogFragment.doSearch(searchListener.musicFragment);
    }
}
