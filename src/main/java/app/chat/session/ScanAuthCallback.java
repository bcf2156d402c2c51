/*
 * Handles a successful scan-authorization request by opening ScanAuthActivity with the
 * authorization data the server returned.
 */
package app.chat.session;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.ScanAuthEntity;
import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity;

import app.network.ResponseObserver;

public class ScanAuthCallback extends ResponseObserver {
    public final SessionManager host;

    public ScanAuthCallback(SessionManager host) {
        this.host = host;
    }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity baseEntity = (BaseEntity) t;
        // When the response carries no data, nothing is opened. Otherwise the payload is cast to
        // ScanAuthEntity and passed on.
        if (baseEntity.getData() != null) {
            ScanAuthActivity.start(host.context, (ScanAuthEntity) baseEntity.getData());
        }
    }
}
