/*
 * Glide target that sets a loaded drawable as the background of the header's constraint layout in
 * FriendDetailActivity, rather than putting it into an ImageView.
 */
package app.friend.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

public class BackgroundImageTarget extends SimpleTarget<Drawable> {
    public final FriendDetailActivity activity;

    public BackgroundImageTarget(FriendDetailActivity friendDetailActivity) {
        super();
        this.activity = friendDetailActivity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // Only success is handled here, so the header keeps its earlier background if loading
        // fails.
        activity.mCuhHeader.getConstraintLayout().setBackground(drawable);
    }
}
