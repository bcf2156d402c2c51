/*
 * Once the permission request returns, creates an update manager, stores it on MainActivity and
 * registers the activity's download listener on it. It then asks the manager for update info. If
 * the info reports availability 2 and allows update type 0, it starts the update flow from the
 * activity with request code 14. A failure to send the flow intent is logged and shown as an
 * update_error toast.
 */
package app.ui.callback;

import android.content.IntentSender;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import com.tbruyelle.rxpermissions2.Permission;
import app.update.UpdateManagerFactory;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;

public class AppUpdateCallback implements PermissionHelper.PermissionCallback {
    public final MainActivity activity;

    public AppUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission permissionResult) {
        // The manager is stored on the activity first because every later line, and any later
        // callback, reads it back through getAppUpdateManager.
        MainActivity.setAppUpdateManager(activity, UpdateManagerFactory.create(MyApplication.getInstance()));
        MainActivity.getAppUpdateManager(activity).registerListener(activity.downloadListener);
        // Only a success listener is attached, so a failed info request ends silently here.
        MainActivity.getAppUpdateManager(activity).getAppUpdateInfo().addOnSuccessListener(updateInfo -> {
            //判断更新类型
            if (updateInfo.updateAvailability() == 2) {
                if (updateInfo.isUpdateTypeAllowed(0)) {
                    // The activity receives the flow result under the same code 14 that is passed
                    // here.
                    try {
                        //请求更新
                        MainActivity.getAppUpdateManager(activity).startUpdateFlowForResult(updateInfo, 0, activity, 14);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        ToastUtils.show(activity.getString(R.string.update_error));
                    }
                }
            }
        });
    }

}
