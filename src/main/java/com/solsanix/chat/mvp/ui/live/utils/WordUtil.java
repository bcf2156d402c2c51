/*
 * Resolves a string resource id through the application instance.
 */
package com.solsanix.chat.mvp.ui.live.utils;

import com.solsanix.chat.MyApplication;

/** Texts of the app's string resources, for code that has no context at hand. */
public class WordUtil {

    public static String getString(int res) {
        return MyApplication.getInstance().getString(res);
    }
}
