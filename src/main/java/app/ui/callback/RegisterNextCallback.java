/*
 * Starts the register screen's countdown through RegisterActivity.callStartCountDown when the
 * SMS-code request succeeds.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.RegisterActivity;

import app.network.ResponseObserver;

/** The SMS code was sent (010004): the code button counts down before it can send again. */
public class RegisterNextCallback extends ResponseObserver {
    public final RegisterActivity activity;

    public RegisterNextCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The response body is ignored; success alone starts the countdown.
        RegisterActivity.callStartCountDown(activity);
    }
}
