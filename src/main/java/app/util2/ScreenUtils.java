/*
 * Reads system bar heights from the framework's own dimension resources, and gives an id for the
 * device.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/** Screen bars and the device's id. */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    public static int dimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for a name the framework lacks, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The device's Android id, or a random id when it has none. */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The random fallback is not stored, so each call on a device without an Android id
        // returns a new value. Removing the dashes leaves 32 hex characters.
        return StringUtils.isEmpty(id) ? UUID.randomUUID().toString().replace("-", "") : id;
    }
}
