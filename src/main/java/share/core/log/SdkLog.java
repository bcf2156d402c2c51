/*
 * One shared instance passes each throwable to Timber at error, warning or debug level. Nothing is
 * printed unless the app has planted a Timber tree.
 */
package share.core.log;

import timber.log.Timber;

/** The share SDK's logger: throwables at error, warning or debug level, through the app's Timber. */
public class SdkLog {
    public static final SdkLog INSTANCE = new SdkLog();

    public static SdkLog getInstance() {
        return INSTANCE;
    }

    public void logError(Throwable t) {
        Timber.e(t);
    }

    public void warn(Throwable t) {
        Timber.w(t);
    }

    public void debug(Throwable t) {
        Timber.d(t);
    }
}
