/*
 * Permission callback for the avatar picker's gallery row. It opens the gallery on the picker's
 * activity and does not read the result it receives.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;

public class UserPhoneSearchCallback implements PermissionHelper.PermissionCallback {
    public final UserDetailAvatarPicker owner;

    public UserPhoneSearchCallback(UserDetailAvatarPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCallBack(Permission result) {
        UserDetailActivity.openGallery(owner.activity);
    }
}
