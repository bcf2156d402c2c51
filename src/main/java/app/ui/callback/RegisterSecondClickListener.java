/*
 * Forwards a debounced click on a register-screen view to RegisterActivity.onViewClicked, which
 * chooses the action by the view given.
 */
package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.RegisterActivity;
import com.solsanix.chat.mvp.ui.activity.RegisterActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RegisterSecondClickListener extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding binding;
    public final RegisterActivity activity;

    public RegisterSecondClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener filters rapid repeat taps before doClick, so the activity sees
        // one click per burst.
        activity.onViewClicked(view);
    }
}
