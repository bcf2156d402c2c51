/*
 * Handles the server reply to a friend lookup on the add-friend screen. It reads the BaseEntity
 * payload as a FriendDetailsEntity, then either shows a "user does not exist" toast or opens
 * FriendDetailActivity with that entity attached.
 */
package app.friend.listener;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class AddFriendResultCallback extends ResponseObserver {

    public final AddFriendActivity activity;

    public AddFriendResultCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity e = (BaseEntity) object;
        // 跳转到个人的成员详情界面
        FriendDetailsEntity entity = (FriendDetailsEntity) e.getData();
        // A null payload is the only not-found case here, and no screen is opened for it.
        if (entity == null) {
            ToastUtils.show(activity.getString(R.string.user_no_exist));
        } else {
            Intent intent = new Intent(AddFriendActivity.getOwnerActivity(activity), FriendDetailActivity.class);
            // The entity is sent under the key "detaillllll", so any receiver must read exactly
            // that key.
            intent.putExtra("detaillllll", entity);
            AddFriendActivity.getTargetActivity(activity).startActivity(intent);
        }
    }
}
