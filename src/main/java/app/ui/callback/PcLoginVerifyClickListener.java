/*
 * Forwards each debounced click to the PC login verify activity's onViewClicked, passing the
 * clicked view so the activity can branch on which one was tapped.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;
import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity_ViewBinding;

public class PcLoginVerifyClickListener extends DebouncingOnClickListener {
    public final PCLoginVerifyActivity_ViewBinding binding;
    public final PCLoginVerifyActivity activity;

    public PcLoginVerifyClickListener(PCLoginVerifyActivity_ViewBinding binding, PCLoginVerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick in place of onClick, so quick repeat taps are
     * dropped before they get here.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
