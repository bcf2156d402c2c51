/*
 * Restores the app window's alpha to fully opaque when a PopupWrapper's window is dismissed.
 */
package app.popup;

import android.widget.PopupWindow;

import app.util2.CommonUtils;

public class PopupDismissHandler implements PopupWindow.OnDismissListener {
    public final PopupWrapper owner;

    public PopupDismissHandler(final PopupWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Uses the static context held by PopupWrapper, not the owner instance.
        CommonUtils.setWindowAlpha(PopupWrapper.getAppContext(), 1.0f);
    }
}
