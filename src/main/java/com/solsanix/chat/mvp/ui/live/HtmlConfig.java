/*
 * Caches httpPrefix, derived from AppConfig.HOST on first use or by reset.
 */
package com.solsanix.chat.mvp.ui.live;

/** Addresses of the live module's web pages, under the live host. */
public class HtmlConfig {
    public static String httpPrefix;

    public static String getHttpPrefix() {
        if (httpPrefix == null) {
            reset();
        }
        return httpPrefix;
    }

    /** Takes the current live host again (after a server switch). */
    public static void reset() {
        String host = AppConfig.HOST == null ? "" : AppConfig.HOST;
        // A null host gives an empty prefix. A host ending in "/" loses that one slash; any
        // earlier slashes stay.
        httpPrefix = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
