/*
 * Forwards each debounced click on a confirm-order view to the activity's onClick, passing the
 * clicked view so the activity can tell which control fired.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.activity.ConfirmOrderActivity_ViewBinding;

public class ConfirmOrderClickListener extends DebouncingOnClickListener {

    public final ConfirmOrderActivity_ViewBinding binding;
    public final ConfirmOrderActivity activity;

    public ConfirmOrderClickListener(ConfirmOrderActivity_ViewBinding binding,
                                     ConfirmOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls doClick only for clicks it lets through, so rapid repeat taps reach
        // the activity once.
        activity.onClick(view);
    }
}
