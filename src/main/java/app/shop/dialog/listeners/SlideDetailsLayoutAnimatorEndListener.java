/*
 * Animator end listener for SlideDetailsLayout. After an opening animation it runs the layout's
 * opened handling when the status is OPEN, then reports the current status to the registered
 * listener, if there is one.
 */
package app.shop.dialog.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solsanix.shop.custom.SlideDetailsLayout;

public class SlideDetailsLayoutAnimatorEndListener extends AnimatorListenerAdapter {
    public final SlideDetailsLayout layout;
    public final boolean opening;

    public SlideDetailsLayoutAnimatorEndListener(SlideDetailsLayout layout, boolean opening) {
        this.layout = layout;
        this.opening = opening;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (opening) {
            // The status is read when the animation ends, not when it starts.
            if (SlideDetailsLayout.getStatus(layout) == SlideDetailsLayout.Status.OPEN) {
                SlideDetailsLayout.handleOpened(layout);
            }
            // The listener is optional; with none set, nothing is reported.
            if (SlideDetailsLayout.getOnSlideDetailsListener(layout) != null) {
                SlideDetailsLayout.getOnSlideDetailsListener(layout).onStatusChanged(SlideDetailsLayout.getStatus(layout));
            }
        }
    }
}
