/*
 * Reacts to mention and topic typing in the send video text: typing @ opens the friend picker for
 * mentions, removing a mention hides the search list, and a changed topic keyword shows the search
 * list and searches.
 */
package app.video.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import chat.ait.AitListener;

/** 搜索监听 */
public class SendVideoSearchListener implements AitListener {

    public final SendVideoActivity activity;

    public SendVideoSearchListener(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAtTyped() {
        // 启动@联系人
        UserListActivity.start(SendVideoActivity.getActivity(activity), UserListActivity.UserListType.friend_ait, null);
    }

    @Override
    public void onAitRemoved() {
        activity.hideSearchList();
    }

    @Override
    public void onTopicChanged(String key, int start) {
        // Visibility is set only when the list is not already shown; a search runs on each keyword
        // change.
        if (!activity.mSrlSearchContent.isShown()) activity.mSrlSearchContent.setVisibility(View.VISIBLE);
        activity.onSearchTopic(key);
    }
}
