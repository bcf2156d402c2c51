/*
 * Feeds images to ImageWatcher by loading each requested Uri through Glide as a drawable into an
 * ImageLoadTarget, which reports back to the watcher's LoadCallback. The Glide request is tied to
 * the context the watcher passes in, not to the owner fragment.
 */
package app.chat.listener2;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import byc.imagewatcher.ImageWatcher;

import app.GlideApp;
import app.util2.ImageLoadTarget;

public class ImageWatcherLoader implements ImageWatcher.Loader {
    public final Fragment owner;

    public ImageWatcherLoader(Fragment owner) {
        this.owner = owner;
    }

    /** A loader that belongs to no chat screen. */
    public ImageWatcherLoader() {
        this(null);
    }

    @Override
    public void load(Context context, Uri imageUri, ImageWatcher.LoadCallback lc) {
        GlideApp.with(context)
                .asDrawable()
                .load(imageUri)
                .into(new ImageLoadTarget(lc));
    }
}
