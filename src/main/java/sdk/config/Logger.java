/*
 * Wraps android.util.Log at four levels; every method writes only while ResourcePaths.enabled is
 * true, and logs the second argument's toString() under the given tag.
 */
package sdk.config;

import android.util.Log;

import sdk.core.ResourcePaths;

public class Logger {

    /**
     * When logging is on, obj is turned into text with toString(), so it must not be null.
     */
    public static void logInfo(String str, Object obj) {
        if (ResourcePaths.enabled) {
            Log.i(str, obj.toString());
        }
    }

    public static void logDebug(String str, Object obj) {
        if (ResourcePaths.enabled) {
            Log.d(str, obj.toString());
        }
    }

    public static void logError(String str, Object obj) {
        if (ResourcePaths.enabled) {
            Log.e(str, obj.toString());
        }
    }

    public static void logWarn(String str, Object obj) {
        if (ResourcePaths.enabled) {
            Log.w(str, obj.toString());
        }
    }
}
