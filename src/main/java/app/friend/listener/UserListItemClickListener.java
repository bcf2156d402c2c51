/*
 * Handles a tap on the user list according to the activity's list type. The group_ait and
 * friend_ait types return the tapped item to the caller. The friend_share and friend_forward types
 * pass the position to the activity's share or forward handling.
 */
package app.friend.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

public class UserListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final UserListActivity activity;

    public UserListItemClickListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // List types other than these four fall out of the switch with no action.
        switch (UserListActivity.getListType(activity)) {
            case group_ait:
            case friend_ait:
                Intent requestReturn = new Intent();
                // The tapped item is cast to Parcelable and returned under "requestReturn". The
                // caller gets it with RESULT_OK after this screen finishes.
                requestReturn.putExtra("requestReturn",
                        (Parcelable) UserListActivity.getUserAdapter(activity).getData().get(position));
                activity.setResult(Activity.RESULT_OK, requestReturn);
                activity.finish();
                break;
            case friend_share:
                UserListActivity.shareItem(activity, position);
                break;
            case friend_forward:
                UserListActivity.forwardItem(activity, position);
                break;
        }
    }
}
