/*
 * After the server accepts the admin removal, drops the row at the stored position, passes the
 * stored value to submitGroupNoOf and sets result code 4 on the activity.
 */
package app.chat.listener;

import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;

import app.network.ResponseObserver;

public class GroupManageRemoveAdminCallback extends ResponseObserver {
    public final GroupManageActivity activity;
    public final int position;
    public final String value;

    public GroupManageRemoveAdminCallback(GroupManageActivity activity, int position, String value) {
        this.activity = activity;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The stored position must still point at the same row when the response arrives.
        GroupManageActivity.getAdapter(activity).remove(position);
        GroupManageActivity.submitGroupNoOf(activity, value);
        activity.setResult(4);
    }
}
