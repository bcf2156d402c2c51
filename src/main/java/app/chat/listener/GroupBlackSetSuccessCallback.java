/*
 * Fills the group blacklist adapter from a successful response: the response's data list goes
 * through the activity's fillAdminListOf and replaces the adapter's data.
 */
package app.chat.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupBlackSetActivity;

import java.util.List;

import app.network.ResponseObserver;

public class GroupBlackSetSuccessCallback extends ResponseObserver {

    public final GroupBlackSetActivity activity;

    public GroupBlackSetSuccessCallback(GroupBlackSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        // A response with no data leaves the current list untouched.
        if (entity.getData() == null) {
            return;
        }
        GroupBlackSetActivity.getAdapter(activity).setNewData(GroupBlackSetActivity.fillAdminListOf(activity,(List) entity.getData()));
    }
}
