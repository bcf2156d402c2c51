/*
 * A debounced click handler that forwards each accepted click to
 * PCLoginVerifyActivity.onViewClicked, which uses the clicked View to pick the action.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;
import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity_ViewBinding;

public class PCLoginVerifyClickListener extends DebouncingOnClickListener {

    public final PCLoginVerifyActivity_ViewBinding binding;
    public final PCLoginVerifyActivity activity;

    public PCLoginVerifyClickListener(PCLoginVerifyActivity_ViewBinding binding, PCLoginVerifyActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    /**
     * Runs only for clicks the debouncing base class accepts, so clicks that come back to back are
     * not all passed to the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
