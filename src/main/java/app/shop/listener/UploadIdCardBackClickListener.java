/*
 * Forwards each debounced click from the ID-card back control to UploadIdCardActivity.onClick,
 * passing the view so the activity can branch on its id.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardBackClickListener extends DebouncingOnClickListener {

    public final UploadIdCardActivity_ViewBinding binding;
    public final UploadIdCardActivity activity;

    public UploadIdCardBackClickListener(UploadIdCardActivity_ViewBinding binding,
                                         UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass the base class's debounce reach the activity.
        activity.onClick(view);
    }
}
