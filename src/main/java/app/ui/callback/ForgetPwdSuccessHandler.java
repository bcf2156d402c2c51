/*
 * On a successful response, starts the activity's countdown through the static
 * ForgetPwdActivity.startCountDownOf, passing it the activity held here.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity;

import app.network.ResponseObserver;

public class ForgetPwdSuccessHandler extends ResponseObserver {

    public final ForgetPwdActivity activity;

    public ForgetPwdSuccessHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object t) {
        ForgetPwdActivity.startCountDownOf(activity);
    }

}
