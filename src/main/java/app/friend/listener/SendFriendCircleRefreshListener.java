/*
 * Pull-to-refresh and load-more handler for the topic search on SendFriendCircleActivity. Both
 * paths run the same search for the keyword fixed at construction. They differ only in the
 * refreshing flag set first, which TopicLoadCallback reads to decide whether to replace or append
 * results.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SendFriendCircleRefreshListener implements OnRefreshLoadMoreListener {

    public final SendFriendCircleActivity activity;
    public final String keyword;

    public SendFriendCircleRefreshListener(SendFriendCircleActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set before the search starts, so the reply is handled as a further page.
        SendFriendCircleActivity.setRefreshing(activity, false);
        SendFriendCircleActivity.searchTopicsFor(activity, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        SendFriendCircleActivity.setRefreshing(activity, true);
        SendFriendCircleActivity.searchTopicsFor(activity, keyword);
    }


}
