/*
 * Forwards each debounced click from the ID-card front control to UploadIdCardActivity.onClick
 * with the view, so the activity picks the action by id.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardFrontClickListener extends DebouncingOnClickListener {

    public final UploadIdCardActivity_ViewBinding binding;
    public final UploadIdCardActivity activity;

    public UploadIdCardFrontClickListener(UploadIdCardActivity_ViewBinding binding,
                                          UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the base class before this call.
        activity.onClick(view);
    }
}
