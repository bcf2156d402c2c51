/*
 * Gives static access to the application object as a Context, plus small view and text helpers
 * that need nothing more. get and getContext return the same MyApplication instance, and dp2px
 * hands it to CommonUtils.dpToPx.
 */
package app.util2;

import android.content.Context;

import com.solsanix.chat.MyApplication;

/** The application context and the measures that need only it. */
public class AppContext {

    public static Context get() {
        return MyApplication.getInstance();
    }

    public static Context getContext() {
        return get();
    }

    /** dp in pixels on this screen. */
    public static int dp2px(float dp) {
        return CommonUtils.dpToPx(get(), dp);
    }

    /** Fades a view in that just changed, when animation is on. */
    public static void animateView(android.view.View view, boolean animation) {
        if (animation) {
            android.view.animation.AlphaAnimation fade = new android.view.animation.AlphaAnimation(0f, 1f);
            // A 300 ms fade from transparent to opaque. With animation false the view is left
            // untouched.
            fade.setDuration(300);
            view.startAnimation(fade);
        }
    }

    /** True when text takes more than the 4 lines a collapsed post shows (about 25 characters a line). */
    public static boolean isLongText(String text) {
        if (text == null) {
            return false;
        }
        int lines = 0;
        for (String line : text.split("\n")) {
            // Each line counts 1, plus 1 per full 25 characters: a 60-character line counts 3, so
            // two such lines give 6. split drops trailing empty lines, so they add nothing.
            lines += 1 + line.length() / 25;
        }
        return lines > 4;
    }

    /** Seconds as two-digit minutes and seconds, e.g. 65 gives "01:05". */
    public static String formatTime(long seconds) {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
