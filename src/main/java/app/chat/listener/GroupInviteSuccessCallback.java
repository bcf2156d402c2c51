/*
 * Stores the invite details from a successful response in the group invite activity and then
 * redraws the invite view.
 */
package app.chat.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.GroupInviteEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity;

import app.network.ResponseObserver;

public class GroupInviteSuccessCallback extends ResponseObserver {
    public final GroupInviteActivity activity;

    public GroupInviteSuccessCallback(GroupInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        // With no data, the stored invite info and the view stay as they were.
        if (entity.getData() == null) {
            return;
        }
        // Set before refreshInvite so the refresh reads the new data.
        GroupInviteActivity.setInviteInfo(activity,(GroupInviteEntity) entity.getData());
        GroupInviteActivity.refreshInvite(activity);
    }
}
