/*
 * Click handler on FriendDetailActivity that opens FriendVideoHomeActivity for the friend being
 * shown, passing that friend's user number.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

public class FriendVideoClickListener implements View.OnClickListener {
    public final FriendDetailActivity activity;

    public FriendVideoClickListener(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(FriendDetailActivity.getHostActivity(activity), FriendVideoHomeActivity.class);
        // getFriendDetails must already return a loaded object when the click happens.
        intent.putExtra("key_data", FriendDetailActivity.getFriendDetails(activity).getUserNo());
        FriendDetailActivity.getContextActivity(activity).startActivity(intent);
    }
}
