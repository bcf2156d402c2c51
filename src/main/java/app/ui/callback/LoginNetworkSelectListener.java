/*
 * Row-tap handler for the server list. It only stores the tapped index as the login type; nothing
 * is applied until the positive button reads it.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;

public class LoginNetworkSelectListener implements DialogInterface.OnClickListener {
    public final LoginPasswordVerifier owner;

    public LoginNetworkSelectListener(LoginPasswordVerifier owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.setLoginType(owner.activity, which);
    }
}
