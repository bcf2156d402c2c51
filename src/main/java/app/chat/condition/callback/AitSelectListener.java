/*
 * Mention callback for the moment details screen: when mention input finishes, it opens the user
 * list in its friend_ait mode so a friend can be picked for the @.
 */
package app.chat.condition.callback;

import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import chat.mention.MentionCallback;

/**
 * 打开好友列表选择要@的人
 */
public class AitSelectListener implements MentionCallback {
    public final ConditionDetailsActivity activity;
    public AitSelectListener(ConditionDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDone() {
        UserListActivity.start(ConditionDetailsActivity.getUserListContext(activity), UserListActivity.UserListType.friend_ait, null);
    }
}
