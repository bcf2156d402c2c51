package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.PermissionHelper;
import i.R.a.f_2;

public class UserIdSearchCallback implements PermissionHelper.PermissionCallback {
    public final UserDetailAvatarPicker owner;

    public UserIdSearchCallback(UserDetailAvatarPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(f_2 result) {
        UserDetailActivity.openCamera(owner.activity);
    }
}
