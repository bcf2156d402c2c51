/*
 * Bottom-sheet handler for picking the avatar source. Row 0 requests camera and storage
 * permissions and then opens the camera; row 1 requests storage and then opens the gallery.
 */
package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util2.PermissionHelper;

public class UserDetailAvatarPicker implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final UserDetailActivity activity;

    public UserDetailAvatarPicker(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String text) {
        dialog.dismiss();
        // Any other position only closes the sheet.
        switch (position) {
            case 0:
                // UserIdSearchCallback opens the camera once PermissionHelper reports back;
                // UserPhoneSearchCallback opens the gallery.
                PermissionHelper.requestCameraStoragePermissions(new RxPermissions(activity), true, new UserIdSearchCallback(this));
                break;
            case 1:
                PermissionHelper.requestStoragePermissions(new RxPermissions(activity), true, new UserPhoneSearchCallback(this));
                break;
        }
    }
}
