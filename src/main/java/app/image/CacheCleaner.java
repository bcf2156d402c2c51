/*
 * Reports the size of Glide's photo cache directory as KB or MB text, and clears Glide's caches.
 * The memory cache is cleared on the calling thread and the disk cache through TaskExecutor.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

import app.util2.TaskExecutor;

/** Glide's image cache: its size on disk and clearing it. */
public class CacheCleaner {
    public static final CacheCleaner instance = new CacheCleaner();

    public static CacheCleaner getInstance() {
        return instance;
    }

    /** The cache's size as text, e.g. "1.5MB". */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache directory counts as zero bytes, which gives "0.0KB".
        double size = dir == null ? 0 : sizeOf(dir);
        // Below 1,048,576 bytes the size is shown in KB, so 512,000 bytes gives "500.0KB" and
        // 1,572,864 bytes gives "1.5MB". String.format uses the default locale, so the decimal
        // mark can differ.
        if (size < 1024 * 1024) {
            return String.format("%.1fKB", size / 1024);
        }
        return String.format("%.1fMB", size / 1024 / 1024);
    }

    /**
     * Sums file lengths recursively. listFiles gives null for a directory it cannot read, and that
     * directory then counts as zero.
     */
    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Clears the memory cache here and the disk cache off the main thread. */
    public void clearCache(Context context) {
        // Glide requires clearMemory to run on the main thread, and clearing the disk cache must
        // not run there.
        Glide.get(context).clearMemory();
        TaskExecutor.execute(new DiskCacheClearTask(this, context));
    }
}
