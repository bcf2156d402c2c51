/*
 * Applies a group setting change after the server accepts it. The setting key picks one of four
 * switches; that switch is flipped, its new state is copied into the activity's chat details and
 * into a ChatOptions event for the group, and the event is posted on the default EventBus.
 */
package app.chat.listener;

import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.im.message.ChatOptions;
import app.network.ResponseObserver;
import app.util2.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class GroupManageSwitchCallback extends ResponseObserver {

    public final GroupManageActivity activity;
    public final String settingKey;

    public GroupManageSwitchCallback(GroupManageActivity activity,String settingKey) {
        this.activity = activity;
        this.settingKey = settingKey;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The event carries the group-chat command type and the group number, built before the key
        // is checked.
        ChatOptions chatOptions = new ChatOptions(MessageType.CMD_GROUP_CHAT_201.getObjectType(),GroupManageActivity.getGroupNo(activity));
        // Each switch is inverted from its shown state, not set from a value in the response; for
        // example an unchecked invite-approval switch becomes checked, and true goes into both the
        // chat details and setBlocked.
        if (StringUtils.isEqual(settingKey,"invitationApproval")) {
            activity.mStvGroupInviteSure.setSwitchIsChecked(!activity.mStvGroupInviteSure.getSwitchIsChecked());
            GroupManageActivity.getChatDetails(activity).setInvitationApproval(activity.mStvGroupInviteSure.getSwitchIsChecked());
            chatOptions.setBlocked(activity.mStvGroupInviteSure.getSwitchIsChecked());
        } else if (StringUtils.isEqual(settingKey,"muteAll")) {
            activity.mStvGroupNoTalk.setSwitchIsChecked(!activity.mStvGroupNoTalk.getSwitchIsChecked());
            GroupManageActivity.getChatDetails(activity).setMuteAll(activity.mStvGroupNoTalk.getSwitchIsChecked());
            chatOptions.setArchived(activity.mStvGroupNoTalk.getSwitchIsChecked());
        } else if (StringUtils.isEqual(settingKey,"groupTopChat")) {
            activity.mStvGroupTopChat.setSwitchIsChecked(!activity.mStvGroupTopChat.getSwitchIsChecked());
            GroupManageActivity.getChatDetails(activity).setGroupTopChat(activity.mStvGroupTopChat.getSwitchIsChecked());
            chatOptions.setHidden(activity.mStvGroupTopChat.getSwitchIsChecked());
        } else if (StringUtils.isEqual(settingKey,"memberContactForbid")) {
            activity.mStvMemberContact.setSwitchIsChecked(!activity.mStvMemberContact.getSwitchIsChecked());
            GroupManageActivity.getChatDetails(activity).setMemberContactForbid(activity.mStvMemberContact.getSwitchIsChecked());
            chatOptions.setFlagged(activity.mStvMemberContact.getSwitchIsChecked());
        }

        // An unknown key leaves every switch unchanged but still posts the freshly built options.
        EventBus.getDefault().post(chatOptions);
    }
}
