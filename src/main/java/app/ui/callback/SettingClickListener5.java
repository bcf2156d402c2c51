/*
 * Passes debounced clicks on a settings view to SettingActivity.onViewClicked along with the view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SettingActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity_ViewBinding;

public class SettingClickListener5 extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClickListener5(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * All branching by view happens in the activity, not in this listener.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
