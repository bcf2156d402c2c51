/*
 * Writes SDK log lines through Timber at debug level, in the form "module.point: message".
 */
package app.linkpartner.sdk.smartlink.util;

import timber.log.Timber;

/** The smart-link SDK's log: module, point and message. */
public class SmartLinkLog {
    public static void log(String module, String point, String message) {
        Timber.d("%s.%s: %s", module, point, message);
    }
}
