/*
 * Maps the SmartRefresh pull and load-more gestures to the nearby people fragment's paging. Each
 * gesture sets the refreshing flag and the page number through the fragment's static helpers and
 * then calls loadNearbyPeople, so both values are in place before the request starts.
 */
package app.chat.listener2;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;

/**
 * A refresh asks for page 1 again and replaces the list (refreshing true, as the success callback
 * reads it); a load-more asks for the next page and appends.
 */
public class NearbyPeopleRefreshListener implements OnRefreshLoadMoreListener {
    public final NearbyPeopleFragment fragment;

    public NearbyPeopleRefreshListener(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        NearbyPeopleFragment.setRefreshing(fragment, false);
        // The page goes up before the request, so after page 1 the first load-more asks for page
        // 2.
        NearbyPeopleFragment.incrementPage(fragment);
        NearbyPeopleFragment.loadNearbyPeople(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        NearbyPeopleFragment.setRefreshing(fragment, true);
        // The page is reset to 1 before loading, so a refresh always starts from the first page
        // however far the list was scrolled.
        NearbyPeopleFragment.setPage(fragment, 1);
        NearbyPeopleFragment.loadNearbyPeople(fragment);
    }
}
