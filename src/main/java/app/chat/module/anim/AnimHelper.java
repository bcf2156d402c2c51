/*
 * Each call builds a new 300 ms AlphaAnimation, so a returned object is never shared between
 * views; showAnim fades from transparent to opaque and hideAnim does the reverse.
 */
package app.chat.module.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Short fades for views that come and go, such as a floating button. */
public class AnimHelper {
    public static final long DURATION = 300L;

    public static Animation showAnim() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * fillAfter is not set, so when the fade ends the view is drawn opaque again unless the caller
     * also hides it.
     */
    public static Animation hideAnim() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
