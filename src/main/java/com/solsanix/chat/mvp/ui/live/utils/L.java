/*
 * Logs an error message under the given tag through Timber.
 */
package com.solsanix.chat.mvp.ui.live.utils;

import timber.log.Timber;

/** The live module's log. */
public class L {

    public static void e(String tag, String msg) {
        Timber.tag(tag).e(msg);
    }
}
