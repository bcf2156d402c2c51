/*
 * Click handler that opens SelectGroupTypeActivity from the saved-group screen. It uses
 * GroupSaveActivity.getHostActivity as the intent's context, and no result is requested back.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectGroupTypeActivity;

public class GroupSaveTypeClickListener implements View.OnClickListener {

    public final GroupSaveActivity activity;

    public GroupSaveTypeClickListener(GroupSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(GroupSaveActivity.getHostActivity(activity), SelectGroupTypeActivity.class));
    }
}
