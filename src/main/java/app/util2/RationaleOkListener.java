/*
 * Click handler for the rationale dialog's OK button. It asks the Activity again for the single
 * permission it was built with, so the answer returns through the host's permission result path.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;

public class RationaleOkListener implements DialogInterface.OnClickListener {

    public final PermissionManager manager;
    public final Activity activity;
    public final String permission;

    public RationaleOkListener(PermissionManager manager, Activity activity, String permission) {
        this.manager = manager;
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The literal 123 equals PermissionManager.requestCode. This lets onPermissionResult
        // accept the answer and notify the stored callback.
        activity.requestPermissions(new String[]{permission}, 123);
    }
}
