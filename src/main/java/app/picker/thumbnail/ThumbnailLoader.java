/*
 * Loads video frames and thumbnail images into ImageViews. It uses a memory cache, files located
 * by FileCache, and a task executor for items that have no file yet. loadFrame decodes a frame at
 * half the view's layout size and keeps only the newest bitmap, recycling the one before.
 * loadThumbnail shows a placeholder, then a bitmap from memory, a cached file, or a queued
 * ThumbnailLoadRunnable. View tags hold the key a view should show, so loads meant for a view that
 * was reused are skipped. Static accessors and showFrame/showCachedFrame open state and decoding
 * to other classes.
 */
package app.picker.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.solsanix.chat.R;

import java.io.File;

public class ThumbnailLoader {

    public final static int DEFAULT_SIZE = 400;

    @Nullable
    public Context context;

    @NonNull
    public volatile MemoryCache memoryCache;
    @NonNull
    public TaskExecutor executor;
    @NonNull
    public MediaMetadataRetriever retriever;
    public int interval;
    @Nullable
    public String videoPath;
    @Nullable
    public String imagePath;
    public float ratio;
    @Nullable
    public Bitmap lastBitmap;

    public ThumbnailLoader(@NonNull ThumbnailLoaderBuilder builder) {
        this.retriever = builder.retriever;
        this.executor = builder.executor;
        this.memoryCache = builder.memoryCache;
        this.context = builder.context;
        this.videoPath = builder.videoPath;
        this.imagePath = builder.imagePath;
        this.interval = builder.interval;
        this.ratio = builder.ratio;
    }

    public static Context getContext(ThumbnailLoader loader) {
        return loader.context;
    }

    public static String getVideoPath(ThumbnailLoader loader) {
        return loader.videoPath;
    }

    public static int getInterval(ThumbnailLoader loader) {
        return loader.interval;
    }

    public static MediaMetadataRetriever getRetriever(ThumbnailLoader loader) {
        return loader.retriever;
    }

    public static String getImagePath(ThumbnailLoader loader) {
        return loader.imagePath;
    }

    public static float getRatio(ThumbnailLoader loader) {
        return loader.ratio;
    }

    public static void showFrame(ThumbnailLoader loader, ImageView view, File file, String key) {
        loader.decodeFrameToView(view, file, key);
    }

    public static void showCachedFrame(ThumbnailLoader loader, ImageView view, File file, String key) {
        loader.decodeCachedFrameToView(view, file, key);
    }

    @UiThread
    public void loadFrame(@NonNull ImageView view, int frameIndex) {
        if (context == null) return;
        if (videoPath == null) return;
        // Keys and files are indexed by interval * frameIndex, e.g. interval 2 and frameIndex 5
        // give 10.
        String key = ThreadUtils.getFrameKey(context, videoPath, interval * frameIndex);
        // The view already shows this frame
        if (view.getTag() != null && key.equals((String) view.getTag())) {
            return;
        }
        // With no frame file, a FrameLoadRunnable carrying the key is queued on the executor;
        // otherwise the file is decoded at once on this thread.
        File file = FileCache.getFrameFile(context, videoPath, interval * frameIndex);
        if (file == null) {
            executor.enqueue(new FrameLoadRunnable(this, frameIndex, view, key));
        } else {
            decodeFrameToView(view, file, key);
        }
    }

    @UiThread
    public void loadThumbnail(@NonNull ImageView view, int frameIndex) {
        if (context == null) return;
        if (imagePath == null) return;
        // The placeholder and the new tag are set first, so a reused view stops showing its old
        // thumbnail and decodeCachedFrameToView ignores a pending load for an older key.
        view.setImageResource(R.mipmap.ic_thumb_bg);
        String key = ThreadUtils.getThumbnailKey(context, imagePath, interval * frameIndex);
        view.setTag(key);
        Bitmap bitmap = this.memoryCache.getBitmap(key);
        // A recycled bitmap in the cache counts as a miss because it can no longer be drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            File file = FileCache.getThumbnailFile(context, imagePath, interval * frameIndex);
            if (file != null) {
                decodeCachedFrameToView(view, file, key);
            } else {
                executor.enqueue(new ThumbnailLoadRunnable(this, frameIndex, view, key));
            }
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    @UiThread
    public void release() {
        // Queued work is cancelled before the retriever is released and the context cleared; after
        // this, both load methods return early because context is null.
        this.executor.cancelAll();
        this.memoryCache.clearCache();
        this.retriever.release();
        recycleBitmap();
        context = null;
    }

    private void decodeCachedFrameToView(@NonNull ImageView view, @NonNull File file, String key) {
        // Only apply if the view was not reused for another key meanwhile
        if (key.equals(view.getTag())) {
            Bitmap bitmap = BitmapUtils.decodeFile(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                view.setImageBitmap(bitmap);
                this.memoryCache.putBitmap(key, bitmap);
            }
        }
    }

    private void decodeFrameToView(@NonNull ImageView view, @NonNull File file, String key) {
        // The decode targets half the layout size, e.g. 200 x 300 params ask for 100 x 150;
        // MATCH_PARENT (-1) becomes 0 and WRAP_CONTENT (-2) becomes -1.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params.width / 2;
        int height = params.height / 2;
        Bitmap bitmap = BitmapUtils.decodeSampledFile(file, width, height);
        if (bitmap != null && !bitmap.isRecycled()) {
            view.setImageBitmap(bitmap);
            // The old lastBitmap is recycled only after the new bitmap is set, then replaced, so
            // the loader holds one frame bitmap at a time.
            view.setTag(key);
            recycleBitmap();
            lastBitmap = bitmap;
        }
    }

    /**
     * The reference is cleared as well, so repeated calls do nothing.
     */
    private void recycleBitmap() {
        if (this.lastBitmap != null) {
            this.lastBitmap.recycle();
            this.lastBitmap = null;
        }
    }
}
