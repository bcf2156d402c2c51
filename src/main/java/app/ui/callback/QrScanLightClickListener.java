/*
 * Click listener bound to QrScanActivity. DebouncingOnClickListener drops clicks that follow too
 * quickly, and the rest reach onViewClicked with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.QrScanActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;

public class QrScanLightClickListener extends DebouncingOnClickListener {
    public final QrScanActivity_ViewBinding binding;
    public final QrScanActivity target;

    public QrScanLightClickListener(QrScanActivity_ViewBinding binding, QrScanActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on so that onViewClicked can tell which view was clicked.
        target.onViewClicked(view);
    }
}
