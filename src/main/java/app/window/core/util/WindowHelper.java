/*
 * Clears a dialog window's background with a transparent colour drawable in one static call.
 */
package app.window.core.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window settings of the bottom dialogs: no window background of their own, so the content's shape shows.
 */
public class WindowHelper {

    public static void setup(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
