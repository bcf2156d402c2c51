/*
 * Gathers the settings for a ThumbnailLoader; build passes this builder to the loader's
 * constructor, which copies every field. Each builder creates its own executor and memory cache,
 * and the constructor must run on the main thread.
 */
package app.picker.thumbnail;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public class ThumbnailLoaderBuilder {
    /**
     * 10 * 1024 * 1024 = 10,485,760, passed as the MemoryCache size.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;

    @Nullable
    public Context context;
    @NonNull
    public MediaMetadataRetriever retriever;
    @NonNull
    public TaskExecutor executor;
    @NonNull
    public MemoryCache memoryCache;
    @Nullable
    public String videoPath;
    @Nullable
    public String imagePath;
    public int interval;
    public float ratio;

    @UiThread
    public ThumbnailLoaderBuilder(@NonNull MediaMetadataRetriever retriever) {
        this.retriever = retriever;
        this.executor = new TaskExecutor();
        this.memoryCache = new MemoryCache(CACHE_SIZE);
        // Off the main thread the constructor throws MainThreadException, so no builder is
        // returned.
        if (!ThreadUtils.isMainThread())
            throw new MainThreadException("Not in Main Thread error!");
    }

    public ThumbnailLoaderBuilder setContext(@Nullable Context context) {
        this.context = context;
        return this;
    }

    public ThumbnailLoaderBuilder setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ThumbnailLoaderBuilder setVideoPath(@Nullable String videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    public ThumbnailLoaderBuilder setInterval(int interval) {
        this.interval  = interval;
        return this;
    }

    public ThumbnailLoaderBuilder setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    /**
     * Each call makes a new loader that shares this builder's executor, cache and retriever, so
     * releasing one loader releases them for all.
     */
    public ThumbnailLoader build() {
        return new ThumbnailLoader(this);
    }
}
