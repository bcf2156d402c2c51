/*
 * Dispatches the confirm button of SelectUserActivity on its selectType: the four group actions
 * each call one method on the activity, while both appoint-friend types return the selected
 * friends to the calling screen.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.util2.ToastUtils;

import java.util.ArrayList;

public class SelectUserClickListener implements View.OnClickListener {

    public final SelectUserActivity activity;

    public SelectUserClickListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.selectType) {
            case addChatUser:
                activity.startInvite();
                break;
            case deleteChatUser:
                activity.removeGroupMembers();
                break;
            case addGroupAdmin:
                activity.addGroupMembers();
                break;
            case addGroupBlackList:
                activity.addGroupBlackList();
                break;
            // Both appoint types share this branch; only the result code, which is the type's
            // ordinal, tells the caller which one it was.
            case appoint_friend_able:
            case appoint_friend_unable:
                // An empty selection keeps the screen open with a toast instead of returning an
                // empty list.
                if (activity.selectedFriends.size() > 0) {
                    Intent intent = new Intent();
                    // The selection is cast to a raw ArrayList for putParcelableArrayListExtra, so
                    // selectedFriends must really be an ArrayList of Parcelable items or the cast
                    // fails at run time.
                    intent.putParcelableArrayListExtra("keyData", (ArrayList) activity.selectedFriends);
                    activity.setResult(activity.selectType.ordinal(), intent);
                    activity.finish();
                } else {
                    ToastUtils.show(activity.getString(R.string.please_add_one_or_more));
                }
                break;
            // Any other select type leaves the button with no effect.
            default:
                break;
        }
    }
}
