/*
 * Confirm handler for a share dialog. It passes the held group to the activity's share routine,
 * tagged with the group-chat object type.
 */
package app.friend.listener;

import com.solsanix.chat.entity.SaveGroupEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.view.ShareSessionListener;

public class GroupSaveShareCallback implements ShareSessionListener {

    public final GroupSaveActivity activity;
    public final SaveGroupEntity group;

    public GroupSaveShareCallback(GroupSaveActivity activity, SaveGroupEntity group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onConfirm(String sessionNo) {
        // The group number comes from the group captured at construction, not from the dialog
        // argument.
        GroupSaveActivity.sendShare(activity, group.getGroupNo(), MessageType.CMD_GROUP_CHAT_201.getObjectType());
    }
}
