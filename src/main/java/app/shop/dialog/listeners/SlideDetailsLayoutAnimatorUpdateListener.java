/*
 * Animator update listener that copies each animated float into the layout's slide offset and then
 * requests a layout pass, so positions are recomputed on every frame.
 */
package app.shop.dialog.listeners;

import android.animation.ValueAnimator;

import com.solsanix.shop.custom.SlideDetailsLayout;

public class SlideDetailsLayoutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideDetailsLayout layout;

    public SlideDetailsLayoutAnimatorUpdateListener(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        SlideDetailsLayout.setSlideOffset(layout, animatedValue);
        layout.requestLayout();
    }
}
