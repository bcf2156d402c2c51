/*
 * Prefers the app's external files folder and falls back to internal storage when that folder is
 * unavailable, such as when shared storage is not mounted.
 */
package app.util2;

import java.io.File;

import com.solsanix.chat.MyApplication;

/** The folder under which the app keeps its files (per user below it). */
public class NullSafeUtil {

    public static String getBasePath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        return (dir != null ? dir : MyApplication.getInstance().getFilesDir()).getAbsolutePath();
    }
}
