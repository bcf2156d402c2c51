/*
 * Builds the Play Core in-app update manager for a context by passing it to the library's
 * AppUpdateManagerFactory; nothing is cached here.
 */
package app.update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** The store's in-app update manager. */
public class UpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return AppUpdateManagerFactory.create(context);
    }
}
