/*
 * Forwards each debounced click from the ID-card tip control to UploadIdCardActivity.onClick with
 * the view, so the activity chooses the action by id.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardTipClickListener extends DebouncingOnClickListener {

    public final UploadIdCardActivity_ViewBinding binding;
    public final UploadIdCardActivity activity;

    public UploadIdCardTipClickListener(UploadIdCardActivity_ViewBinding binding,
                                        UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are filtered out by the base class.
        activity.onClick(view);
    }
}
