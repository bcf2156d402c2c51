/*
 * Connects the pull-to-refresh layout to the fragment's video page loader. A refresh sets the
 * fragment's loading flag to true and a load-more sets it to false, then both call the same
 * callLoadVideoPage helper, so that flag is the only thing that differs between the two paths.
 */
package app.chat.listener2;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ConditionAndVideoLoadListener implements OnRefreshLoadMoreListener {
    public final ConditionAndVideoFragment conditionAndVideoFragment;

    public ConditionAndVideoLoadListener(ConditionAndVideoFragment conditionAndVideoFragment) {
        this.conditionAndVideoFragment = conditionAndVideoFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        conditionAndVideoFragment.setLoading(false);
        ConditionAndVideoFragment.callLoadVideoPage(conditionAndVideoFragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        conditionAndVideoFragment.setLoading(true);
        ConditionAndVideoFragment.callLoadVideoPage(conditionAndVideoFragment);
    }
}
