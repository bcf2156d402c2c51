package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.PermissionHelper;
import i.R.a.f_2;

public class UserPhoneSearchCallback implements PermissionHelper.PermissionCallback {
    public final UserDetailAvatarPicker owner;

    public UserPhoneSearchCallback(UserDetailAvatarPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(f_2 result) {
        UserDetailActivity.openGallery(owner.activity);
    }
}
