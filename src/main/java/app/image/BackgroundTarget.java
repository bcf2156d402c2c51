/*
 * Glide target that puts a loaded drawable on a view's background rather than into an ImageView;
 * loadBlurred hands it the blurred image, and SimpleTarget's implicit no-argument constructor
 * requests the original size.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends SimpleTarget<Drawable> {

    public final View view;

    public BackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }
}
