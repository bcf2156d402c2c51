/*
 * Turns pull gestures on the topic results into searches for the fragment's current keyword.
 * Refresh marks the next load as the first page and load-more marks it as a later page. Both then
 * call loadTopics with the keyword read from the fragment, and the flag is always set before that
 * call.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.SearchTopicFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public class SearchTopicRefreshListener implements OnRefreshLoadMoreListener {

    public final SearchTopicFragment fragment;

    public SearchTopicRefreshListener(SearchTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        SearchTopicFragment.setFirstPage(fragment, false);
        SearchTopicFragment.loadTopics(fragment, SearchTopicFragment.getKeyword(fragment));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        SearchTopicFragment.setFirstPage(fragment, true);
        SearchTopicFragment.loadTopics(fragment, SearchTopicFragment.getKeyword(fragment));
    }
}
