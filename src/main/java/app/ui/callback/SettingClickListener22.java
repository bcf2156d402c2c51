/*
 * A debounced click handler that forwards each accepted click to SettingActivity.onViewClicked,
 * which branches on the View it receives.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SettingActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity_ViewBinding;

public class SettingClickListener22 extends DebouncingOnClickListener {

    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClickListener22(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    /**
     * The debouncing base class calls this only for accepted clicks, so clicks that come back to
     * back are not all forwarded.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
