/*
 * Debounced click listener for the compose-moment screen. It forwards the tapped view to the
 * activity's onViewClicked, so the activity gets the control that was clicked.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity_ViewBinding;

/**
 * 发送朋友圈点击监听
 */

public class SendFriendCircleClickListener3 extends DebouncingOnClickListener {


    public final SendFriendCircleActivity_ViewBinding binding;
    public final SendFriendCircleActivity activity;

    public SendFriendCircleClickListener3(SendFriendCircleActivity_ViewBinding binding, SendFriendCircleActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
