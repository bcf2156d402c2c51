/*
 * Handles the create-group button: joins the selected friends' user numbers into one string, then
 * either warns that nobody is chosen or asks GroupCreateActivity to create the group from that
 * string.
 */
package app.friend.listener;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;

import app.util2.StringUtils;
import app.util2.ToastUtils;

public class GroupCreateClickListener implements View.OnClickListener {

    public final GroupCreateActivity activity;

    public GroupCreateClickListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userNos = GroupCreateActivity.joinUserNos(activity, activity.selectedFriends);

        // An empty joined string means no contact is selected, so only a toast is shown and no
        // create request is made.
        if (StringUtils.isEmpty((Object) userNos)) {
            ToastUtils.show(activity.getString(R.string.please_select_one_or_more_linkman));
        } else {
            GroupCreateActivity.createGroup(activity, userNos);
        }
    }

}
