/*
 * Runnable that clears Glide's disk cache for the given context; Glide requires clearDiskCache off
 * the main thread, which running this task elsewhere allows.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public class DiskCacheClearTask implements Runnable {

    public final CacheCleaner host;

    public final Context context;

    public DiskCacheClearTask(CacheCleaner cleaner, Context context) {
        this.host = cleaner;
        this.context = context;
    }

    @Override
    public void run() {
        // 清除磁盘缓存
        Glide.get(context).clearDiskCache();
    }
}
