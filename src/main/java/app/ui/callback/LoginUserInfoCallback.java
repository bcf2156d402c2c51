/*
 * Ignores the live profile answer and moves on to loading the live settings.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

/** The live profile was asked for at login; the live settings come next, whatever the answer. */
public class LoginUserInfoCallback extends HttpCallback<Object> {
    public final LoginActivity activity;

    public LoginUserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
    }

    @Override
    public void onFinish() {
        // Runs after success or failure, so the login chain continues either way.
        LoginActivity.loadConfig(activity);
    }
}
