/*
 * Forwards each debounced click from the confirm-order pay control to the activity's onClick,
 * handing over the clicked view so the activity can branch on it.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.activity.ConfirmOrderActivity_ViewBinding;

public class ConfirmOrderPayClickListener extends DebouncingOnClickListener {

    public final ConfirmOrderActivity_ViewBinding binding;
    public final ConfirmOrderActivity activity;

    public ConfirmOrderPayClickListener(ConfirmOrderActivity_ViewBinding binding,
                                        ConfirmOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks that the debouncing base class accepts, so a quick double tap
        // does not start payment twice.
        activity.onClick(view);
    }
}
