/*
 * A debounced click handler that passes each accepted click to NewInfoActivity.onViewClicked,
 * where the View argument picks what happens.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;
import com.solsanix.chat.mvp.ui.activity.NewInfoActivity_ViewBinding;

public class NewInfoClickListener2 extends DebouncingOnClickListener {

    public final NewInfoActivity_ViewBinding binding;
    public final NewInfoActivity activity;

    public NewInfoClickListener2(NewInfoActivity_ViewBinding binding, NewInfoActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    /**
     * Runs only for clicks the debouncing base class lets through, so clicks that come back to
     * back are not all sent on.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
