/*
 * A process-wide id read once from ANDROID_ID; volatile so a value set on one thread is seen on
 * others, and null until init runs.
 */
package security.core.provider;

import android.content.Context;
import android.provider.Settings;

/** The device id the security SDK reports; known once a provider has seen a context. */
public class DeviceInfo {
    public static volatile String id;

    public static void init(Context context) {
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public static String getId() {
        return id;
    }
}
