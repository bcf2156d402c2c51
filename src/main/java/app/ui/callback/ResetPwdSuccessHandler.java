/*
 * On a successful reset response, shows a toast with the exchange_pwd_success text, closes the
 * loading dialog if one was given, and finishes ForgetPwdActivity.
 */
package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class ResetPwdSuccessHandler extends ResponseObserver {

    public final ForgetPwdActivity activity;
    public final LoadingDialog loadingView;

    public ResetPwdSuccessHandler(ForgetPwdActivity activity, LoadingDialog loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public void onHandleSuccess(Object t) {
        ToastUtils.show(activity.getString(R.string.exchange_pwd_success));
        // The null check lets callers pass no dialog; the toast still appears and the screen still
        // closes.
        if (loadingView != null) {
            loadingView.closeLoad();
        }
        activity.finish();
    }

}
