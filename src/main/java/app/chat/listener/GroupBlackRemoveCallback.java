/*
 * On a successful server response, removes the given user from the group blacklist held by the
 * activity's adapter, so the list shows the removal without reloading.
 */
package app.chat.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupBlackSetActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

public class GroupBlackRemoveCallback extends ResponseObserver {
    public final GroupBlackSetActivity activity;
    public final String userNo;

    public GroupBlackRemoveCallback(GroupBlackSetActivity activity,String userNo) {
        this.activity = activity;
        this.userNo = userNo;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // Scans the adapter data in order and removes only the first entry whose user number
        // matches; with no match the list stays as it is.
        for (int index = 0;index < GroupBlackSetActivity.getAdapter(activity).getData().size();index++) {
            if (StringUtils.isEqual(((FriendEntity) GroupBlackSetActivity.getAdapter(activity).getData().get(index)).getUserNo(),userNo)) {
                GroupBlackSetActivity.getAdapter(activity).remove(index);
                break;
            }
        }
    }
}
