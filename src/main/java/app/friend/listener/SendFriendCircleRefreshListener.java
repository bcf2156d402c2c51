package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import androidx.annotation.NonNull;
import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * Refresh and load-more both search topics for the same keyword. Only the refreshing flag differs:
 * true replaces the results, false appends to them.
 */
public class SendFriendCircleRefreshListener implements e_2 {

    public final SendFriendCircleActivity activity;
    public final String keyword;

    public SendFriendCircleRefreshListener(SendFriendCircleActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        SendFriendCircleActivity.setRefreshing(activity, false);
        SendFriendCircleActivity.searchTopicsFor(activity, keyword);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        SendFriendCircleActivity.setRefreshing(activity, true);
        SendFriendCircleActivity.searchTopicsFor(activity, keyword);
    }


}
