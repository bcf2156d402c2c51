/*
 * After the permission result, builds a new JPEG path in the app's directory and stores a File and
 * a Uri for it on SetUserInfoActivity. It then opens the camera with that Uri and the code 273.
 * The activity can later read the captured photo from the stored camera file.
 */
package app.ui.callback;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import com.tbruyelle.rxpermissions2.Permission;
import app.util2.CameraUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.PermissionHelper;

import java.io.File;

public class CapturePhotoCallback implements PermissionHelper.PermissionCallback {
    public final SetUserInfoActivity activity;

    public CapturePhotoCallback(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission permissionResult) {
        // The "P" prefix plus the current millisecond time gives each capture its own file name.
        String path = CommonUtils.getQuickChatDir() + "/P" + System.currentTimeMillis() + ".jpg";
        // Both branches store the same file and a file Uri; the existence check only changes how
        // the File object is obtained.
        if (FileUtils.isFileExists(path)) {
            File file = FileUtils.getFileByPath(path);
            SetUserInfoActivity.setCameraFile(activity, file);
            SetUserInfoActivity.setImageUri(activity, Uri.fromFile(file));
        } else {
            File file = new File(path);
            SetUserInfoActivity.setCameraFile(activity, file);
            SetUserInfoActivity.setImageUri(activity, Uri.fromFile(file));
        }
        // On API 24 and above, the file Uri is replaced with a FileProvider content Uri for the
        // camera app. The camera File is kept, so the activity still has the real path.
        if (Build.VERSION.SDK_INT >= 24) {
            SetUserInfoActivity.setImageUri(activity, FileProvider.getUriForFile(
                    SetUserInfoActivity.getActivityOf(activity),
                    "com.solsanix.chat.provider", SetUserInfoActivity.getCameraFile(activity)));
        }
        CameraUtils.startCamera(SetUserInfoActivity.getActivityOf(activity), SetUserInfoActivity.getImageUri(activity), 273);
    }

}
