/*
 * Forwards each debounced click from the ID-card photo control to UploadIdCardActivity.onClick,
 * passing the view so the activity can tell which control fired.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardPhotoClickListener extends DebouncingOnClickListener {

    public final UploadIdCardActivity_ViewBinding binding;
    public final UploadIdCardActivity activity;

    public UploadIdCardPhotoClickListener(UploadIdCardActivity_ViewBinding binding,
                                          UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks that pass the base class's debounce.
        activity.onClick(view);
    }
}
