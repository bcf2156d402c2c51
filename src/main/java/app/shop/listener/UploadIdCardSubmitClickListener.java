/*
 * Forwards each debounced click from the ID-card submit control to UploadIdCardActivity.onClick
 * with the view, so the activity handles submission by view id.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardSubmitClickListener extends DebouncingOnClickListener {

    public final UploadIdCardActivity_ViewBinding binding;
    public final UploadIdCardActivity activity;

    public UploadIdCardSubmitClickListener(UploadIdCardActivity_ViewBinding binding,
                                           UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debounce in the base class keeps a quick double tap from reaching this call twice.
        activity.onClick(view);
    }
}
