/*
 * Handles the user-detail response for SessionManager. Null data shows a user-does-not-exist
 * toast; otherwise FriendDetailActivity is started from the manager's context with the details
 * attached.
 */
package app.chat.session;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

/**
 * <p>用户详情</p>
 */
public class FriendDetailCallback extends ResponseObserver {
    private final SessionManager host;

    public FriendDetailCallback(SessionManager host) {
        this.host = host;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<FriendDetailsEntity> result = (BaseEntity<FriendDetailsEntity>) o;
        FriendDetailsEntity data = result.getData();
        if (data == null) {
            ToastUtils.show(host.context.getString(R.string.user_no_exist));
        } else {
            // 跳转到朋友详情
            Intent intent = new Intent(host.context, FriendDetailActivity.class);
            // The details are sent under the "detaillllll" key, so FriendDetailActivity has to
            // read them with exactly that key.
            intent.putExtra("detaillllll", data);
            host.context.startActivity(intent);
        }
    }
}
