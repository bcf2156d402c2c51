/*
 * ButterKnife debounced listener for SendFriendCircleActivity. Each accepted click is handed to
 * the activity's onViewClicked with the clicked view, and that method picks the action by view.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity_ViewBinding;

public class SendFriendCircleClickListener5  extends DebouncingOnClickListener{
    public final SendFriendCircleActivity_ViewBinding viewBinding;
    public final SendFriendCircleActivity activity;

    public SendFriendCircleClickListener5(SendFriendCircleActivity_ViewBinding sendFriendCircleActivity_ViewBinding, SendFriendCircleActivity sendFriendCircleActivity) {
        this.viewBinding = sendFriendCircleActivity_ViewBinding;
        this.activity = sendFriendCircleActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity alone handles the click, even though the view binding is held too.
        activity.onViewClicked(view);
    }
}
