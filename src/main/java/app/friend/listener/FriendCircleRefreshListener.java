/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the activity's single
 * loadData method. The refreshing flag is set just before each call and tells loadData which
 * gesture it is serving: true for refresh, false for load-more.
 */
package app.friend.listener;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷新的回调
 */

public class FriendCircleRefreshListener implements OnRefreshLoadMoreListener {

    public final FriendCircleActivity activity;

    public FriendCircleRefreshListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set before loadData, so that the load reads the flag for the current gesture.
        FriendCircleActivity.setRefreshing(activity, false);
        FriendCircleActivity.loadData(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        FriendCircleActivity.setRefreshing(activity, true);
        FriendCircleActivity.loadData(activity);
    }
}
