/*
 * Back-press callback that defers to its fragment: handleBackPressed returns whatever
 * BaseFragment.onBackPressed returns, so the base default of false passes through unchanged.
 */
package app.base;

import app.core.common.util.backpress.AMBackPressedCallback;
import app.core.common.util.backpress.AMBackPressedOwner;

import org.jetbrains.annotations.NotNull;

public class BackPressedHandler extends AMBackPressedCallback {
    public final BaseFragment fragment;

    public BackPressedHandler(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean handleBackPressed(@NotNull AMBackPressedOwner owner) {
        return fragment.onBackPressed();
    }
}
