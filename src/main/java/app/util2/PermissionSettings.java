/*
 * Starts the application-details settings screen for this package for a result under the caller's
 * request code; SETTINGS_REQUEST_CODE is the code used for it here.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The app's page in the system settings, where a refused permission can be granted by hand. */
public class PermissionSettings {
    public static final int SETTINGS_REQUEST_CODE = 902;

    public static void openSettings(Activity activity, int requestCode) {
        // The package uri names this app, so settings opens on its own page rather than on the app
        // list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
