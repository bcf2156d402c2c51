/*
 * Links the pull-to-refresh and load-more gestures to ConditionFragment. Both set the refreshing
 * flag (true for refresh, false for load-more) and request moments; refresh also sets firstPage.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ConditionRefreshListener implements OnRefreshLoadMoreListener {
    public final ConditionFragment fragment;

    public ConditionRefreshListener(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ConditionFragment.setRefreshing(fragment, false);
        ConditionFragment.requestMoments(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ConditionFragment.setRefreshing(fragment, true);
        ConditionFragment.requestMoments(fragment);
        // firstPage is assigned only after requestMoments has returned.
        fragment.firstPage=true;
    }
}
