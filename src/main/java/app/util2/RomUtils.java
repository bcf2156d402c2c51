/*
 * Compares Build.MANUFACTURER, lowercased, with a maker name as a substring; isHuawei also accepts
 * honor.
 */
package app.util2;

import android.os.Build;

/** The phone's maker, which decides the push channels offered. */
public class RomUtils {

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean is(String maker) {
        // contains rather than equals, so any manufacturer string holding the word matches.
        // toLowerCase uses the default locale.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(maker);
    }
}
