/*
 * Glide target that reveals a loaded image in an ImagePageFragment. Once the drawable is ready, it
 * is set on the fragment's image view, the loading bar is hidden, and then the image view is made
 * visible.
 */
package app.chat.listener2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableImageTarget extends SimpleTarget<Drawable> {
    public final ImagePageFragment fragment;

    public DrawableImageTarget(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (resource != null) {
            ImagePageFragment.getImageView(fragment).setImageDrawable(resource);
            ImagePageFragment.getLoadingBar(fragment).setVisibility(View.GONE);
            ImagePageFragment.getImageView(fragment).setVisibility(View.VISIBLE);
        }
    }
}
