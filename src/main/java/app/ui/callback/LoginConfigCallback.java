/*
 * Ignores the live-settings answer and opens the main screen from onFinish.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

/** The live settings were asked for at login; the main screen opens, whatever the answer. */
public class LoginConfigCallback extends HttpCallback<Object> {
    public final LoginActivity activity;

    public LoginConfigCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
    }

    @Override
    public void onFinish() {
        // onFinish opens the main screen whether the request succeeded or failed.
        LoginActivity.openMain(activity);
    }
}
