/*
 * Answers the mention trigger of the comment input by opening the friend picker from the sheet.
 */
package app.chat.core.ui.comment.callback;

import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import chat.mention.MentionCallback;

/**
 * Typing @ in the comment sheet's input opens the friend list to pick whom to mention; the pick
 * comes back to the sheet's onActivityResult.
 */
public class CommentMessageSender implements MentionCallback {

    public final CommentDialogFragment fragment;

    public CommentMessageSender(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        // Starting from the fragment, not its activity, is what sends the result to the sheet; the
        // list type is friend_ait, and no extra data is passed.
        UserListActivity.startFromFragment(fragment, UserListActivity.UserListType.friend_ait, null);
    }
}
