/*
 * Debounced click handler for a scan-authorization screen view. Each accepted tap goes to
 * ScanAuthActivity.onViewClicked with the pressed view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity;
import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity_ViewBinding;

public class ScanAuthClickListener extends DebouncingOnClickListener {
    public final ScanAuthActivity_ViewBinding binding;
    public final ScanAuthActivity activity;

    public ScanAuthClickListener(ScanAuthActivity_ViewBinding binding, ScanAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps are filtered by the base class, so the activity sees one click per
        // debounced tap.
        activity.onViewClicked(view);
    }
}
