/*
 * Keeps one app-wide preload queue keyed by video path. addPreloadTask records each path's page
 * and submits a read through the caching proxy. The scroll callbacks stop reads for far pages
 * while the user scrolls and resubmit near ones once scrolling stops. All access is synchronized,
 * and the single-thread executor runs one preload at a time, in order.
 */
package app.chat.base.video.play.cache.preload.manager;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import app.util2.CommonUtils;
import app.video.play.listeners.ProxyCacheHelper;
import timber.log.Timber;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the start of the short videos around the one being played through the local caching
 * proxy, and hands out the proxy url to play from.
 */
public class VideoCacheManager {

    /** Bytes fetched ahead for each queued video. */
    public static final int PRELOAD_LENGTH = 512 * 1024;
    /** Only videos this many pages from the playing one keep preloading while the user scrolls. */
    public static final int PRELOAD_RANGE = 2;

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static VideoCacheManager instance;

    private final Context context;
    /**
     * One worker, so preloads never compete with each other for bandwidth.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every queued path and its page. Entries stay here after their task is cancelled, so
     * onScrollStopped can resubmit them.
     */
    private final Map<String, Integer> positions = new LinkedHashMap<>();
    /**
     * Paths that have a submitted task, finished or not. A path in positions but not here is
     * waiting to be resubmitted.
     */
    private final Map<String, Future<?>> tasks = new LinkedHashMap<>();
    /**
     * True from onScrolling until onScrollStopped. While set, new paths are only recorded.
     */
    private boolean paused;

    private VideoCacheManager(Context context) {
        // The application context, so the long-lived singleton holds no screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheManager(context);
        }
        return instance;
    }

    public HttpProxyCacheServer getProxy() {
        return ProxyCacheHelper.getProxy(context);
    }

    /** The url to play: through the caching proxy, so a preloaded start plays from the cache. */
    public String getPlayUrl(String path) {
        return getProxy().getProxyUrl(CommonUtils.getFileUrl(path));
    }

    /**
     * A duplicate is judged by tasks, so a path only recorded while paused can be added again,
     * which updates its page.
     */
    public synchronized void addPreloadTask(String path, int position) {
        if (path == null || tasks.containsKey(path)) {
            return;
        }
        positions.put(path, position);
        if (!paused) {
            tasks.put(path, executor.submit(new PreloadTask(getPlayUrl(path))));
        }
    }

    public synchronized void removePreloadTask(String path) {
        // Cancelling with interruption ends the read loop at its next check.
        Future<?> task = tasks.remove(path);
        if (task != null) {
            task.cancel(true);
        }
        positions.remove(path);
    }

    /** While the pages move, preloads far from the current page stop. */
    public synchronized void onScrolling(int currentPosition, boolean scrollingForward) {
        paused = true;
        for (Map.Entry<String, Integer> e : positions.entrySet()) {
            // With the current page 5 and range 2, page 8 is cancelled and pages 3 to 7 keep
            // going; positions still holds page 8.
            if (Math.abs(e.getValue() - currentPosition) > PRELOAD_RANGE) {
                Future<?> task = tasks.remove(e.getKey());
                if (task != null) {
                    task.cancel(true);
                }
            }
        }
    }

    /** Once the pages rest, the queued videos near the current page preload again. */
    public synchronized void onScrollStopped(int currentPosition, boolean scrollingForward) {
        paused = false;
        for (Map.Entry<String, Integer> e : positions.entrySet()) {
            // A finished task stays in tasks, so a completed preload is not repeated here.
            if (Math.abs(e.getValue() - currentPosition) <= PRELOAD_RANGE && !tasks.containsKey(e.getKey())) {
                tasks.put(e.getKey(), executor.submit(new PreloadTask(getPlayUrl(e.getKey()))));
            }
        }
    }

    /**
     * The executor stays alive, so the manager can be used again after release.
     */
    public synchronized void release() {
        for (Future<?> task : tasks.values()) {
            task.cancel(true);
        }
        tasks.clear();
        positions.clear();
    }

    /** Reads the first PRELOAD_LENGTH bytes through the proxy, which stores them in its cache. */
    static class PreloadTask implements Runnable {
        final String url;

        PreloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // The buffer is only a sink; the proxy keeps the bytes, not this task.
            byte[] buffer = new byte[8192];
            int total = 0;
            try (InputStream in = new URL(url).openStream()) {
                int n;
                // The limit is checked before each read, so up to one buffer past PRELOAD_LENGTH
                // may be read. The loop also stops on interrupt or end of stream.
                while (total < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted() && (n = in.read(buffer)) != -1) {
                    total += n;
                }
            } catch (Exception e) {
                // Errors, including those caused by cancellation, are only logged; the task just
                // ends.
                Timber.d("preload %s stopped: %s", url, e.getMessage());
            }
        }
    }
}
