/*
 * Singleton that requests one runtime permission at a time. requestPermission stores the caller's
 * callback in a shared field. It then either reports success immediately, when the permission is
 * already held or on versions before Android 6, or calls Activity.requestPermissions with
 * requestCode. The host activity must forward its permission result to onPermissionResult, which
 * turns the first result into onSuccess or onError. Because there is only one callback field, a
 * second request made before the first result arrives replaces the earlier callback.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionManager extends AppHolder {

    /**
     * 申请权限的请求码
     */
    public final int requestCode = 123;
    public final int fallbackRequestCode = 124;
    public List<String> pendingPermissions = new ArrayList<>();
    /**
     * Created lazily by getInstance with an unsynchronized null check.
     */
    public static PermissionManager instance = null;
    /**
     * Overwritten by every requestPermission call and read when the result arrives.
     */
    public PermissionCallback callback;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

	/**
	 * 申请权限
	 * @param activity 当前Activity
	 * @param permission 权限
	 * @param callback 权限申请结果回调监听
	 */
	@TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(final Activity activity, final String permission, @Nullable final PermissionCallback callback) {

        // Stored before any branch, so passing null clears the callback of an earlier pending
        // request.
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionDenied(activity, permission)) {
                // Both branches issue the same request, so the rationale flag does not change
                // behaviour here.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    //未授权，直接请求
                    activity.requestPermissions(new String[] {permission}, requestCode);
                } else {
                    //未授权且需要说明原因，同样直接请求
                    activity.requestPermissions(new String[] {permission}, requestCode);
                }
            } else if (callback != null) {
                // An already granted permission succeeds synchronously, without showing the system
                // dialog.
                callback.onSuccess(permission);
            }
        } else if (callback != null) {
            //低于android 6.0，I already have permission
            callback.onSuccess(permission);
        }
    }

    /**
     * 是否未授权
     * @param activity
     * @param permission
     * @return true未授权，false已授权
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionDenied(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * requestPermission的结果处理
     *
     * @param requestCode  int
     * @param permissions  String
     * @param grantResults int
     */
    public void onPermissionResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Results with another request code, or with an empty permissions array, are ignored and
        // no callback fires. Only the first entry is inspected, matching the single-permission
        // requests made above. For example, grantResults [0] (PERMISSION_GRANTED) gives onSuccess,
        // while [-1] or an empty array gives onError.
        if (requestCode == this.requestCode && permissions != null && permissions.length > 0) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback.onSuccess(permissions[0]);
                }
            } else {
                if (callback != null) {
                    callback.onError(permissions[0]);
                }
            }
        }
    }

    /**
     * 提示去授权
     *
     * @param activity
     * @param message
     * @param permission
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showRationaleDialog(final Activity activity, String message, final String permission) {
        // Offers a retry: OK requests the permission again with the same request code, and cancel
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("ok", new RationaleOkListener(this, activity, permission));
        builder.setNegativeButton("cancel", new RationaleCancelListener(this));
        builder.create().show();
    }

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallback {

        /**
         * 申请成功，（低于android 6，默认是申请成功状态）
         *
         * @param permission 权限
         */
        void onSuccess(String permission);

        /**
         * 申请失败
         *
         * @param permission 权限
         */
        void onError(String permission);
    }


}
