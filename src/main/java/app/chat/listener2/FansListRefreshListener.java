/*
 * Serves both gestures of the fans list with the same request, requestFansList. The only
 * difference is the flag set just before it: true for pull-down refresh and false for load more.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FansListRefreshListener implements OnRefreshLoadMoreListener {
    public final FansListFragment fragment;

    public FansListRefreshListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        FansListFragment.setRefresh(fragment, true);
        FansListFragment.requestFansList(fragment);
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // false marks this request as a next-page load rather than a reload.
        FansListFragment.setRefresh(fragment, false);
        FansListFragment.requestFansList(fragment);
    }
}
