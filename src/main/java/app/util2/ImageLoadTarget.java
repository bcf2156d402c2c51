/*
 * Adapts a Glide CustomTarget to the image viewer's LoadCallback by passing the start, ready and
 * failure events straight on. The callback alone decides what the viewer shows at each stage.
 */
package app.util2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import byc.imagewatcher.ImageWatcher;

/** Hands a Glide load (start, image, failure) on to the image viewer's callback. */
public class ImageLoadTarget extends CustomTarget<Drawable> {
    public final ImageWatcher.LoadCallback callback;

    public ImageLoadTarget(ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        callback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition argument is dropped, so the image appears without Glide's animation.
        callback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onLoadFailed(errorDrawable);
    }

    /**
     * The target keeps no reference to the drawable, so there is nothing to release on clear; the
     * callback is not told.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
