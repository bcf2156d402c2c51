/*
 * Is the confirm action of the location-off dialog for a fragment. It opens the system location
 * settings through the fragment with request code 901.
 */
package app.util2;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import app.dialog.SmsCodeDialog;

/** Location services are off: the system's location settings open; coming back checks again (901). */
public class FragmentPermissionCallback implements SmsCodeDialog.ConfirmCallback {
    public final LocationHelper helper;
    public final Fragment fragment;

    public FragmentPermissionCallback(LocationHelper helper, Fragment fragment) {
        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Started through the fragment, the return is delivered to the fragment's onActivityResult
        // under 901, not only to its activity's.
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 901);
    }
}
