/*
 * A response observer for joining a group by QR scan that shows a localized success toast when the
 * request succeeds and ignores the response body.
 */
package app.chat.session;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

/**
 * 扫码进群回调
 */
public class EnterGroupCallback extends ResponseObserver {
    public final SessionManager host;

    public EnterGroupCallback(SessionManager host) {
        this.host = host;
    }
    @Override
    public void onHandleSuccess(Object t) {
        ToastUtils.show(MyApplication.getInstance().getString(R.string.scan_qr_code_enter_group_success));
    }
}
