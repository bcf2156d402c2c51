/*
 * Turns pull-to-refresh and load-more on the video search list into a search with the current
 * keyword. The fragment's refreshing flag is set first: true for refresh, false for load-more.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchVideoRefreshListener implements OnRefreshLoadMoreListener {
    public final SearchVideoListFragment fragment;

    public SearchVideoRefreshListener(SearchVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.setRefreshing(false);
        fragment.search(fragment.getKeyword());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.setRefreshing(true);
        fragment.search(fragment.getKeyword());
    }
}
