/*
 * Loads the saved-group list from a server reply into GroupSaveActivity. The payload list is
 * stored on the activity, and the adapter is then given what getSaveGroups returns. A null payload
 * leaves both unchanged.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;

import app.network.ResponseObserver;

import java.util.List;

public class GroupSaveListCallback extends ResponseObserver {

    public final GroupSaveActivity activity;

    public GroupSaveListCallback(GroupSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity e = (BaseEntity) object;
        if (e.getData() == null) {
            return;
        }
        // This store must come first, because the next line reads the list back through
        // getSaveGroups.
        GroupSaveActivity.setSaveGroups(activity, (List) e.getData());
        GroupSaveActivity.getAdapter(activity).setNewData(GroupSaveActivity.getSaveGroups(activity));
    }
}
