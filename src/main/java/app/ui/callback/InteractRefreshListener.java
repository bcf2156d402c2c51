/*
 * Links the refresh layout's pull-to-refresh and load-more gestures to the interact activity's
 * list reload.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.InteractActivity;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InteractRefreshListener implements OnRefreshLoadMoreListener {
    public final InteractActivity activity;

    public InteractRefreshListener(InteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both gestures call the same refreshInteractList and differ only in this flag, false here
        // and true in onRefresh, so the activity tells them apart by the flag alone.
        InteractActivity.setLoadingMore(activity,false);
        InteractActivity.refreshInteractList(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        InteractActivity.setLoadingMore(activity,true);
        InteractActivity.refreshInteractList(activity);
    }
}
