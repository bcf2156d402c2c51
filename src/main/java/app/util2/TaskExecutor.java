/*
 * Two shared static entry points: execute hands work to a background pool, and post queues it on
 * the main thread's looper.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread (execute) or on it (post). */
public class TaskExecutor {
    /**
     * A cached pool starts new threads as needed and reuses idle ones, with no upper limit.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
