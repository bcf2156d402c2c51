/*
 * Forwards a tap on the languages item of the settings screen to SettingActivity.onViewClicked,
 * with DebouncingOnClickListener dropping repeat clicks.
 */
package app.chat.lib.ui.activity.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SettingActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

public class SettingLanguagesClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity target;

    public SettingLanguagesClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view goes through as it is, so the activity's one handler can tell which item was
        // tapped.
        target.onViewClicked(view);
    }
}
