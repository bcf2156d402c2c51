/*
 * Click forwarder for another SafeActivity view. It uses the debouncing base class so quick double
 * taps produce one call.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SafeActivity;
import com.solsanix.chat.mvp.ui.activity.SafeActivity_ViewBinding;

public class SafeFourthClickListener extends DebouncingOnClickListener {
    public final SafeActivity_ViewBinding binding;
    public final SafeActivity activity;

    public SafeFourthClickListener(SafeActivity_ViewBinding binding, SafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Hands the tapped view to the activity, which picks the action from it.
        activity.onViewClicked(view);
    }
}
