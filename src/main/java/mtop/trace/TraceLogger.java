/*
 * Logs a trace point at debug level through whatever Timber trees are planted.
 */
package mtop.trace;

import timber.log.Timber;

/** Trace points of the mtop network layer. */
public class TraceLogger {
    public static void log(String point) {
        Timber.d("mtop trace: %s", point);
    }
}
