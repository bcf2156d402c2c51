/*
 * Debounced click listener for the compose-moment screen. It hands the clicked view to the
 * activity's onViewClicked, so the activity can tell which control was tapped.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity_ViewBinding;

/**
 * 发送朋友圈点击监听
 */

public class SendFriendCircleClickListener extends DebouncingOnClickListener {


    public final SendFriendCircleActivity_ViewBinding binding;
    public final SendFriendCircleActivity activity;

    public SendFriendCircleClickListener(SendFriendCircleActivity_ViewBinding binding, SendFriendCircleActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
