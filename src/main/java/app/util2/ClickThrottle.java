/*
 * Acts as one process-wide gate shared by every caller: a single timestamp, read and updated under
 * the class lock.
 */
package app.util2;

import android.os.SystemClock;

/**
 * Lets one click through and drops the clicks that follow it within 500 ms, so a double tap opens a
 * screen or sends a request once.
 */
public final class ClickThrottle {
    /**
     * lastClickTime starts at minus this value, so the first click after start always passes.
     */
    public static final long MIN_INTERVAL_MS = 500;
    /** When the last click went through (SystemClock.elapsedRealtime). */
    public static long lastClickTime = -MIN_INTERVAL_MS;

    private ClickThrottle() {
    }

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (or stands still) starts afresh rather than blocking.
        if (now > lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        // Only an allowed click moves the timestamp. With taps every 300 ms, those at 0, 600 and
        // 1200 ms pass and the rest are dropped.
        lastClickTime = now;
        return true;
    }
}
