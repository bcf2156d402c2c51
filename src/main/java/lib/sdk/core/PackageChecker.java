/*
 * Compares a package name with the fixed expected one and finishes the given activity on any
 * mismatch, including null.
 */
package lib.sdk.core;

import android.app.Activity;

/** Start-up check that the app runs under its own package name; any other closes the screen. */
public class PackageChecker {
    public static final String PACKAGE = "com.solsanix.chat";

    public static void check(Activity activity, String packageName) {
        if (!PACKAGE.equals(packageName)) {
            activity.finish();
        }
    }
}
