/*
 * Reacts to mention and topic events from the post editor. Typing the mention trigger opens the
 * friend picker in friend_ait mode, and removing a mention hides the search results. A topic
 * keyword change shows the search panel and passes the keyword on.
 */
package app.friend.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import chat.ait.AitListener;

/**
 * AIT接口实现
 */
public class SendFriendCircleAitListener implements AitListener {

    public final SendFriendCircleActivity activity;

    public SendFriendCircleAitListener(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAtTyped() {
        UserListActivity.start(SendFriendCircleActivity.getActivityForRefresh(activity), UserListActivity.UserListType.friend_ait,null);
    }

    @Override
    public void onAitRemoved() {
        activity.hideSearchResults();
    }

    @Override
    public void onTopicChanged(String key, int type) {
        // isShown is also false when a parent is hidden, so the panel is set VISIBLE in that case
        // too, and the call is skipped when it is already on screen.
        if (!activity.mSrlSearchContent.isShown()) {
            activity.mSrlSearchContent.setVisibility(View.VISIBLE);
        }

        // 话题关键字变更
        activity.onTopicSearchInput(key);
    }
}
