/*
 * On pull-to-refresh, sets the fragment's loadingMore flag to true and runs the search again with
 * the fragment's current keyword, so refreshing repeats the last search.
 */
package app.chat.listener2;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchAllRefreshListener implements OnRefreshListener {
    public final SearchAllFragment searchAllFragment;

    public SearchAllRefreshListener(SearchAllFragment searchAllFragment) {
        this.searchAllFragment = searchAllFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        SearchAllFragment.setLoadingMore(searchAllFragment, true);
        SearchAllFragment.searchAll(searchAllFragment, SearchAllFragment.getKeyword(searchAllFragment));
    }
}
