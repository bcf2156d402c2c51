/*
 * Turns pull-to-refresh and load-more on the user search list into a new search with the current
 * keyword. The refreshing flag is set first, and SearchUserCallback reads it to choose between
 * replacing and appending.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.SearchUserFragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchUserRefreshListener implements OnRefreshLoadMoreListener {
    public final SearchUserFragment fragment;

    public SearchUserRefreshListener(SearchUserFragment fragment) {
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
