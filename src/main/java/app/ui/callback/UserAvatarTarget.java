/*
 * Glide target that puts the loaded avatar drawable on the background of the detail screen's
 * content container, instead of into an ImageView.
 */
package app.ui.callback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAvatarTarget extends SimpleTarget<Drawable> {
    public final UserDetailActivity activity;

    public UserAvatarTarget(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Runs only after Glide has a ready drawable, so the container keeps its old background
        // until then.
        activity.mClContent.setBackground(resource);
    }
}
