package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;
import i.U.a.a.d_2;
import i.U.a.a.e_2;

/**
 * When the permission callback fires, it places a new scan fragment into fl_my_container.
 */
public class QrScanFragmentListener implements PermissionHelper.PermissionCallback {
    public final QrScanActivity activity;

    public QrScanFragmentListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission result) {
        d_2 fragment = new d_2();
        e_2.a(fragment, R.layout.fragment_scan);
        // The activity's scan callback is attached before the fragment is committed.
        fragment.a(activity.scanCallback);
        activity.getSupportFragmentManager().b().b(R.id.fl_my_container, fragment).a();
    }
}
