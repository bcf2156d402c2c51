/*
 * Receives the ZXing decode outcome for the scan activity. A decoded string goes to
 * QrScanActivity.deliverResult, and a failed decode shows a toast asking the user to choose a QR
 * code image.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;

import app.util2.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrScanResultListener implements CodeUtils.AnalyzeCallback {
    public final QrScanActivity activity;

    public QrScanResultListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        QrScanActivity.deliverResult(activity,result);
    }

    @Override
    public void onAnalyzeFailed() {
        ToastUtils.show(activity.getString(R.string.no_check_qrcode_please_choose_qrcode));
    }
}
