/*
 * Opens the screen for composing a new moment from the friend-circle screen, starting it for a
 * result.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

public class FriendCircleSendClickListener implements View.OnClickListener {

    public final FriendCircleActivity activity;

    public FriendCircleSendClickListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(FriendCircleActivity.getActivity(activity), SendFriendCircleActivity.class);
        // Request code 2 is the code the activity's result callback receives when the compose
        // screen returns.
        activity.startActivityForResult(intent, 2);
    }
}
