/*
 * Forwards each global layout pass of a KeyboardHeightProvider's popup view to that provider, so
 * the keyboard height is measured again every time the popup is laid out.
 */
package app.keyboard;

import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightProvider provider;

    public GlobalLayoutListener(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        if (KeyboardHeightProvider.getPopupView(provider) != null) {
            KeyboardHeightProvider.handleGlobalLayout(provider);
        }
    }
}
