package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import i.M.a.k.a.f_2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util2.PermissionHelper;

public class UserDetailAvatarPicker implements f_2.b_2.a_2 {
    public final UserDetailActivity activity;

    public UserDetailAvatarPicker(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 dialog, View view, int position, String text) {
        dialog.dismiss();
        switch (position) {
            case 0:
                PermissionHelper.requestCameraStoragePermissions(new RxPermissions(activity), true, new UserIdSearchCallback(this));
                break;
            case 1:
                PermissionHelper.requestStoragePermissions(new RxPermissions(activity), true, new UserPhoneSearchCallback(this));
                break;
        }
    }
}
