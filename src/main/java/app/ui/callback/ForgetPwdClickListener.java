/*
 * A debounced click handler that passes every click on its view to
 * ForgetPwdActivity.onViewClicked, which tells the views apart by the View it receives.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity;
import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity_ViewBinding;

public class ForgetPwdClickListener extends DebouncingOnClickListener {

    public final ForgetPwdActivity_ViewBinding binding;
    public final ForgetPwdActivity activity;

    public ForgetPwdClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    /**
     * The debouncing base class calls this only for clicks it lets through, so clicks that come
     * back to back are not all forwarded to the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
