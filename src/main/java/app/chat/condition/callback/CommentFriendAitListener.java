/*
 * When the mention input reports done, opens the user list in friend_ait mode from the
 * comment-details activity, passing no extra data.
 */
package app.chat.condition.callback;

import chat.mention.MentionCallback;

import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

public class CommentFriendAitListener implements MentionCallback {
    public final CommentDetailsActivity activity;

    public CommentFriendAitListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        UserListActivity.start(CommentDetailsActivity.getActivityForListener(activity), UserListActivity.UserListType.friend_ait, null);
    }
}
