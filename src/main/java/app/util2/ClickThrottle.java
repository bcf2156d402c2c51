package app.util2;

import android.os.SystemClock;

/** Lets one click through per interval, so a double tap acts once. */
public class ClickThrottle {
    public static final long INTERVAL = 500;
    public static long lastClick;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
