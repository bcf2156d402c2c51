/*
 * Routes pull-to-refresh and load-more to the same follow-list loader. Each path first sets the
 * fragment's refreshing flag, so the flag is the only thing that tells the two apart.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public class ConcernRefreshListener implements OnRefreshLoadMoreListener {

    public final ConcernListFragment fragment;

    public ConcernRefreshListener(ConcernListFragment concernListFragment) {
        fragment = concernListFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // True marks a pull-down refresh. It must be set before the load call.
        ConcernListFragment.setRefreshing(fragment, true);
        ConcernListFragment.callLoadConcernList(fragment);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // False marks a load-more request before the same loader runs.
        ConcernListFragment.setRefreshing(fragment, false);
        ConcernListFragment.callLoadConcernList(fragment);
    }

}
