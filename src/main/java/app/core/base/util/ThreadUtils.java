package app.core.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a Handler.Callback with a message on the main thread, the way the SDK bridges hand their
 * results back to the UI.
 */
public class ThreadUtils {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Posts an empty message with the given what to callback. */
    public static boolean post(int what, Handler.Callback callback) {
        Message msg = new Message();
        msg.what = what;
        return sendMessage(msg, callback);
    }

    /** Posts msg to callback; callback.handleMessage runs later on the main thread. */
    public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
        return MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }
}
