/*
 * Requests groups of runtime permissions through RxPermissions and throttles the explanation
 * dialog shown after a refusal. Each request helper picks a message string and a permission set
 * and passes them to requestPermissions, which subscribes a PermissionObserver to the combined
 * result. shouldRequest and saveTime keep, per permission name, the last time the dialog was
 * allowed or cancelled, stored through SpUtil.
 */
package app.util2;

import android.Manifest;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionHelper {

    public static void requestCameraStoragePermissions(RxPermissions request, boolean forceRequest, final PermissionCallback callback) {
        String message = MyApplication.getInstance().getString(R.string.please_open_camera_read_write_auth);
        requestPermissions(request, message, forceRequest, callback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermissions(RxPermissions request, boolean forceRequest, final PermissionCallback callback) {
        String message = MyApplication.getInstance().getString(R.string.please_open_read_write_save_auth);
        requestPermissions(request, message, forceRequest, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraStorageAudioPermissions(RxPermissions request, boolean forceRequest, final PermissionCallback callback) {
        String message = MyApplication.getInstance().getString(R.string.please_open_carema_read_write_record_auth);
        requestPermissions(request, message, forceRequest, callback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestPermissions(RxPermissions request, String message, boolean forceRequest, final PermissionCallback callback, String... permissions) {
        // requestEachCombined emits a single Permission that merges the results for all the given
        // names.
        request.requestEachCombined(permissions).subscribe(new PermissionObserver(callback, forceRequest, message));
    }

    public static boolean shouldRequest(String permission) {
        // The permission name is used directly as the storage key, and the value is a millisecond
        // timestamp kept as text.
        String time = SpUtil.get(MyApplication.getInstance(), permission, null);
        long now = System.currentTimeMillis();
        // A missing or non-numeric value counts as never asked, so the current time is stored and
        // true is returned.
        if (time == null || !StringUtils.isNumber(time)) {//是否为空
            saveTime(permission, now + "");
            return true;
        } else {
            long lastTime = StringUtils.toLong(time);

            // The window is 172,800,000 ms, which still fits in an int. Stored at t, a call at t
            // plus one day returns false, while a call at t plus three days stores the new time
            // and returns true, which starts a new window.
            if ((now - lastTime) <= (1000 * 60 * 60 * 24 * 2)) {//在两天之内
                return false;
            } else {
                saveTime(permission, now + "");//超过两天再请求
                return true;
            }
        }

    }

    public static void saveTime(String permission, String time) {
        SpUtil.put(MyApplication.getInstance(), permission, time);
    }


    /**
     * PermissionObserver invokes this only for granted results.
     */
    public interface PermissionCallback {
        void onCallBack(Permission p);
    }


}
