/*
 * Routes a debounced button click on the real-name authentication screen to the activity's
 * no-argument onClick, so the clicked view is dropped and every bound control triggers the same
 * action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.RealNameAuthenticationActivity;
import com.solsanix.shop.activity.RealNameAuthenticationActivity_ViewBinding;

public class RealNameButtonClickListener extends DebouncingOnClickListener {
    private final RealNameAuthenticationActivity_ViewBinding binding;
    private final RealNameAuthenticationActivity activity;

    public RealNameButtonClickListener(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
