/*
 * Shows the soft keyboard for an EditText and hides it for an activity's window. It also switches
 * whether focusing a field opens the keyboard; lock and unlock are meant to be used as a pair.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows and hides the soft keyboard. */
public class KeyboardUtils {

    /**
     * The field is made focusable and focused first, because the input method manager only shows
     * the keyboard for a focused view. SHOW_IMPLICIT marks the request as not made explicitly by
     * the user.
     */
    public static void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing is focused, the decor view's window token is used, so the window's keyboard
        // is still hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Keeps focus changes of the field from opening the keyboard while its text is rewritten. */
    public static void lock(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Restores the default, so focusing the field opens the keyboard again.
     */
    public static void unlock(EditText editText) {
        editText.setShowSoftInputOnFocus(true);
    }
}
