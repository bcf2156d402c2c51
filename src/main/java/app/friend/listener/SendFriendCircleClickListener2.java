/*
 * Debounced click listener for the compose-moment screen. It passes the clicked view straight to
 * the activity's onViewClicked, which receives the tapped control.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity_ViewBinding;

/**
 * 发送朋友圈点击监听
 */

public class SendFriendCircleClickListener2 extends DebouncingOnClickListener {


    public final SendFriendCircleActivity_ViewBinding binding;
    public final SendFriendCircleActivity activity;

    public SendFriendCircleClickListener2(SendFriendCircleActivity_ViewBinding binding, SendFriendCircleActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
