/*
 * When the forward is confirmed, sends the forwarded message to the chosen friend as a single
 * chat, then closes UserListActivity with RESULT_OK.
 */
package app.friend.listener;

import android.app.Activity;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.view.ShareSessionListener;

import app.util2.StringUtils;

public class UserListForwardCallback implements ShareSessionListener {

    public final UserListActivity activity;
    public final FriendEntity entity;

    public UserListForwardCallback(UserListActivity activity, FriendEntity entity) {
        this.activity = activity;
        this.entity = entity;

    }

    @Override
    public void onConfirm(String text) {
        int objectType = MessageType.CMD_SINGLE_CHAT_101.getObjectType();
        // Text that StringUtils.isEmpty reports as empty is passed as null, so sendForwardMessage
        // gets either a real note or null.
        activity.sendForwardMessage(entity.getUserNo(), objectType, StringUtils.isEmpty((Object) text) ? null : text);
        // The result is set before finish() so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
