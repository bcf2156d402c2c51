/*
 * Relays a click on a view bound in UploadIdCardActivity to its onClick(View), passing the clicked
 * view along; the DebouncingOnClickListener base ignores repeat clicks that arrive in quick
 * succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.UploadIdCardActivity;
import com.solsanix.shop.activity.UploadIdCardActivity_ViewBinding;

public class UploadIdCardSecondClickListener extends DebouncingOnClickListener {
    public final UploadIdCardActivity activity;
    public final UploadIdCardActivity_ViewBinding binding;

    public UploadIdCardSecondClickListener(UploadIdCardActivity_ViewBinding binding, UploadIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
