/*
 * Success callback for fetching profile details. It stores the returned User on UserDetailActivity
 * and refreshes the screen from it.
 */
package app.ui.callback;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.network.ResponseObserver;

public class UserDetailSuccessHandler extends ResponseObserver {
    public final UserDetailActivity activity;

    public UserDetailSuccessHandler(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity data = (BaseEntity) o;
        // Stored before refreshUserInfo runs, so the refresh reads the new user.
        UserDetailActivity.setUser(activity, (User) data.getData());
        UserDetailActivity.refreshUserInfo(activity);
    }
}
