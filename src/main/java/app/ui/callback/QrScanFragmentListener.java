/*
 * When the permission helper calls back, installs a ZXing capture fragment with the scan layout
 * into the activity's container and sends its decode results to the activity's scanCallback.
 */
package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrScanFragmentListener implements PermissionHelper.PermissionCallback {
    public final QrScanActivity activity;

    public QrScanFragmentListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission result) {
        // The Permission result is not inspected here, and the fragment is built whenever the
        // callback fires.
        CaptureFragment fragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(fragment, R.layout.fragment_scan);
        fragment.setAnalyzeCallback(activity.scanCallback);
        // replace removes any fragment already in fl_my_container, so a repeat callback leaves one
        // capture fragment in place.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
    }
}
