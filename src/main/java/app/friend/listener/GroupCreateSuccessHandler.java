/*
 * Runs when the create-group request succeeds: builds a group SessionEntity from the returned
 * ChatDetailsEntity and opens MessageActivity on it, then finishes the group-creation screen.
 */
package app.friend.listener;

import android.content.Intent;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.network.ResponseObserver;

import timber.log.Timber;

public class GroupCreateSuccessHandler extends ResponseObserver {

    public final GroupCreateActivity activity;

    public GroupCreateSuccessHandler(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object model) {
        Timber.d("创建群聊成功");
        // The response is cast without a check; its payload is read as ChatDetailsEntity, whose
        // group number, name and picture fill the new session.
        BaseEntity<ChatDetailsEntity> baseEntity = (BaseEntity) model;

        // The session belongs to the signed-in user and takes the object type of
        // CMD_GROUP_CHAT_201.
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
        sessionEntity.setSessionNo(baseEntity.getData().getGroupNo());
        // The current time is used as the last message time, since the new group has no messages
        // yet.
        sessionEntity.setLastMessageTime(System.currentTimeMillis());
        sessionEntity.setObjectType(MessageType.CMD_GROUP_CHAT_201.getObjectType());
        sessionEntity.setSessionName(baseEntity.getData().getGroupName());
        sessionEntity.setSessionImg(baseEntity.getData().getProfilePic());

        // The session goes in the "constant_data" extra, and finish() after startActivity removes
        // this screen so the chat is shown in its place.
        Intent intent = new Intent(activity.mActivity, MessageActivity.class);
        intent.putExtra("constant_data", sessionEntity);
        activity.startActivity(intent);
        activity.finish();
    }
}
