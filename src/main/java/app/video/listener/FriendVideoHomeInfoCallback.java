/*
 * Handles the friend info response: stores the payload's FriendEntity on the activity, then binds
 * it to the screen.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

import app.network.ResponseObserver;

public class FriendVideoHomeInfoCallback extends ResponseObserver{

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeInfoCallback(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity entity = (BaseEntity) o;

        // bindUserInfo takes only the activity, so the entity has to be stored before it is
        // called.
        FriendVideoHomeActivity.setFriendEntity(activity, (FriendEntity) entity.getData());
        FriendVideoHomeActivity.bindUserInfo(activity);
    }
}
