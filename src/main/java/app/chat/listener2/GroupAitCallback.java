/*
 * When mention input is done in a chat, opens UserListActivity from this fragment in group_ait
 * mode for the current session number.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import chat.mention.MentionCallback;

public class GroupAitCallback implements MentionCallback {
    public final BaseChatFragment messageFragment;

    public GroupAitCallback(BaseChatFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onDone() {
        UserListActivity.startFromFragment(messageFragment, UserListActivity.UserListType.group_ait, messageFragment.mSessionEntity.getSessionNo());
    }
}
