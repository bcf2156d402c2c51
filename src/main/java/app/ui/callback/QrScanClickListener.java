/*
 * Routes debounced clicks on the QR scan screen to QrScanActivity.onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.QrScanActivity;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity_ViewBinding;

public class QrScanClickListener extends DebouncingOnClickListener {
    public final QrScanActivity_ViewBinding binding;
    public final QrScanActivity activity;

    public QrScanClickListener(QrScanActivity_ViewBinding binding, QrScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so the activity can tell its bound views apart.
        activity.onViewClicked(view);
    }
}
