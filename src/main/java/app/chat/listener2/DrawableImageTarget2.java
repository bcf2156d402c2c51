/*
 * Glide target that shows a loaded drawable in an ImagePageFragment, used there for images read
 * from local files.
 */
package app.chat.listener2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableImageTarget2 extends SimpleTarget<Drawable> {
    public final ImagePageFragment owner;

    public DrawableImageTarget2(ImagePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Once the image arrives, the progress bar is hidden and the image view made visible,
        // swapping the loading state for the picture.
        if (resource != null) {
            ImagePageFragment.getImageView(owner).setImageDrawable(resource);
            ImagePageFragment.getLoadingBar(owner).setVisibility(View.GONE);
            ImagePageFragment.getImageView(owner).setVisibility(View.VISIBLE);
        }
    }
}
