/*
 * Logs sync trace points at info level, and failures as code then message at warning level, under
 * one tag.
 */
package dorriro.taoke.sync;

import android.util.Log;

/** Trace points of the affiliate (taoke) sync: a point, or a failure with its message and code. */
public class TaokeTrace {
    public static void trace(String point) {
        Log.i("TaokeTrace", point);
    }

    public static void trace(String message, String code) {
        Log.w("TaokeTrace", code + " " + message);
    }
}
