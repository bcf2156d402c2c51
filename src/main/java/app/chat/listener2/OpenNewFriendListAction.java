/*
 * Action that clears the new-friend badge, if one exists, and opens the new-friend list screen
 * from the owning fragment.
 */
package app.chat.listener2;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;

import io.reactivex.functions.Action;

import timber.log.Timber;

public class OpenNewFriendListAction implements Action {

    public final FriendBookFragment owner;

    public OpenNewFriendListAction(FriendBookFragment friendBookFragment) {
        owner = friendBookFragment;
    }

    @Override
    public void run() throws Exception {
        Timber.d("点击跳转新朋友");
        // The badge view can be null, so it is checked first; it is cleared before the list screen
        // starts.
        if (owner.badgeView != null) {
            owner.badgeView.setBadgeNumber(0);
        }
        owner.startActivity(new Intent(
                owner.mContext,
                NewFriendListActivity.class));
    }

}
