package app.friend.listener;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * 刷新的回调
 */

public class FriendCircleRefreshListener implements e_2 {

    public final FriendCircleActivity activity;

    public FriendCircleRefreshListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        // The flag must be set before loadData runs, because loadData reads it. Load-more sets
        // false and refresh sets true.
        FriendCircleActivity.setLoadingMore(activity, false);
        FriendCircleActivity.loadData(activity);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        FriendCircleActivity.setLoadingMore(activity, true);
        FriendCircleActivity.loadData(activity);
    }
}
