package app.chat.listener2;

import android.content.Context;
import android.net.Uri;

import byc.imagewatcher.ImageWatcher;

import app.GlideApp;
import app.util2.ImageLoadTarget;

public class ImageWatcherLoader implements ImageWatcher.Loader {
    public final BaseChatFragment owner;

    public ImageWatcherLoader(BaseChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void load(Context context, Uri imageUri, ImageWatcher.LoadCallback lc) {
        // Each viewed image is loaded as a Drawable through Glide, and ImageLoadTarget relays the
        // result to the watcher's callback.
        GlideApp.with(context)
                .asDrawable()
                .load(imageUri)
                .into(new ImageLoadTarget(lc));
    }
}
