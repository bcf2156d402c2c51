/*
 * On a successful answer, puts the thumbnail path into the screen's user and refreshes the screen.
 * It then posts a UserUpdateMessage for the current user on the default EventBus.
 */
package app.ui.callback;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

/** The profile has the new avatar (010302): the screen and the rest of the app show it. */
public class AvatarUploadCallback extends ResponseObserver {
    public final UserDetailActivity activity;
    public final String thumbnailPath;

    public AvatarUploadCallback(UserDetailActivity activity, String thumbnailPath) {
        this.activity = activity;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The local user gets the thumbnail path, not the full image address.
        UserDetailActivity.getUser3(activity).setHeadpicImg(thumbnailPath);
        UserDetailActivity.refreshUserInfo(activity);
        // The message carries the session's user number and the new avatar, so subscribed screens
        // can update.
        UserUpdateMessage message = new UserUpdateMessage(CommonEntity.getInstance().getUserNo());
        message.setHeadpicImg(thumbnailPath);
        EventBus.getDefault().post(message);
    }
}
