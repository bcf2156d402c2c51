/*
 * Is the confirm action of the dialog shown when device location is off. It opens the system
 * location settings from the activity with request code 901.
 */
package app.util2;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.dialog.SmsCodeDialog;

/** Location services are off: the system's location settings open; coming back checks again (901). */
public class ActivityPermissionCallback implements SmsCodeDialog.ConfirmCallback {
    public final LocationHelper helper;
    public final FragmentActivity activity;

    public ActivityPermissionCallback(LocationHelper helper, FragmentActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // startActivityForResult is used rather than startActivity, so returning from settings
        // arrives in this activity's onActivityResult under 901.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 901);
    }
}
