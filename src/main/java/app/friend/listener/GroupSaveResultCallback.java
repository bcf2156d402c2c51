/*
 * Confirm handler for the share-session dialog on the saved-group screen. It sends the held group
 * as a group-chat object with the optional message, then returns RESULT_OK and finishes the
 * activity.
 */
package app.friend.listener;

import android.app.Activity;

import com.solsanix.chat.entity.SaveGroupEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.view.ShareSessionListener;
import app.util2.StringUtils;

public class GroupSaveResultCallback implements ShareSessionListener {

    public final GroupSaveActivity activity;
    public final SaveGroupEntity group;

    public GroupSaveResultCallback(GroupSaveActivity activity, SaveGroupEntity group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onConfirm(String channelLeaveMessage) {
        // When StringUtils.isEmpty reports the message as empty, null is passed instead of the
        // text.
        GroupSaveActivity.sendMessage(activity,  group.getGroupNo(), MessageType.CMD_GROUP_CHAT_201.getObjectType(), StringUtils.isEmpty(channelLeaveMessage) ? null : channelLeaveMessage);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
