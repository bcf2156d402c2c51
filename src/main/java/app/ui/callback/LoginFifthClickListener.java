/*
 * Debounced click handler that forwards a tap on a bound login view to
 * LoginActivity.onViewClicked, where the activity chooses the action from the view it receives.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.LoginActivity_ViewBinding;

public class LoginFifthClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginFifthClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops repeat clicks that arrive before it re-enables, so a fast double
        // tap reaches the activity only once.
        activity.onViewClicked(view);
    }
}
