package app.picker.thumbnail;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import b.b.H;
import b.b.I;
import b.b.X;

/**
 * Collects loader settings; build() copies the current field references into a new
 * ThumbnailLoader.
 */
public class ThumbnailLoaderBuilder {
    /**
     * 10 * 1024 * 1024 = 10,485,760, passed as the memory cache size.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;

    @I
    public Context context;
    @H
    public MediaMetadataRetriever retriever;
    @H
    public TaskExecutor executor;
    @H
    public MemoryCache memoryCache;
    @I
    public String videoPath;
    @I
    public String imagePath;
    public int interval;
    public float ratio;

    @X
    public ThumbnailLoaderBuilder(@H MediaMetadataRetriever retriever) {
        this.retriever = retriever;
        this.executor = new TaskExecutor();
        this.memoryCache = new MemoryCache(CACHE_SIZE);
        // Construction must happen on the main thread; anywhere else this throws after the
        // executor and cache have already been created.
        if (!ThreadUtils.isMainThread())
            throw new MainThreadException("Not in Main Thread error!");
    }

    public ThumbnailLoaderBuilder setContext(@I Context context) {
        this.context = context;
        return this;
    }

    public ThumbnailLoaderBuilder setImagePath(@I String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ThumbnailLoaderBuilder setVideoPath(@I String videoPath) {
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
     * Setters called after build() do not change the loader returned here.
     */
    public ThumbnailLoader build() {
        return new ThumbnailLoader(this);
    }
}
