/*
 * On a successful scan-authorization response, hides the loading indicator and then finishes
 * ScanAuthActivity.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity;

import app.network.ResponseObserver;

public class ScanAuthSuccessHandler extends ResponseObserver {
    public final ScanAuthActivity activity;

    public ScanAuthSuccessHandler(ScanAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        activity.closeLoad();
        activity.finish();
    }
}
