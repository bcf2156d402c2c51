/*
 * Forwards Timber log calls to an SLF4J logger named "logtest". It prefixes each message with its
 * tag and maps Android priorities to the matching SLF4J level.
 */
package app.chat.sync;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerTree extends timber.log.Timber.Tree {

    public static Logger logger = LoggerFactory.getLogger("logtest");

    public LoggerTree() {

    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose messages are dropped before any formatting is done.
        if (priority == Log.VERBOSE) {
            return;
        }

        String text = String.format("%s: %s", tag, message);
        // ASSERT and any other priority not listed match no case, so nothing is logged for them.
        switch (priority) {
            case Log.DEBUG:
                logger.debug(text);
                break;
            case Log.INFO:
                logger.info(text);
                break;
            case Log.WARN:
                logger.warn(text);
                break;
            case Log.ERROR:
                logger.error(text);
                break;
        }
    }
}
