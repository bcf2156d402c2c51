/*
 * On confirm, shares to the chosen friend as a single chat through
 * UserListActivity.sendShareMessage.
 */
package app.friend.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.view.ShareSessionListener;

public class UserListShareCallback implements ShareSessionListener {

    public final UserListActivity activity;
    public final FriendEntity entity;

    public UserListShareCallback(UserListActivity activity, FriendEntity entity) {
        this.activity = activity;
        this.entity = entity;

    }

    @Override
    public void onConfirm(String text) {
        int objectType = MessageType.CMD_SINGLE_CHAT_101.getObjectType();
        // Only the friend's userNo and the single-chat object type are passed; unlike the forward
        // callback, this one neither sets a result nor finishes the activity.
        activity.sendShareMessage(entity.getUserNo(), objectType);
    }
}
