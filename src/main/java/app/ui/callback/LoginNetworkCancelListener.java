/*
 * Negative-button handler for the server selection dialog. It closes the dialog that
 * LoginPasswordVerifier stored in the activity's session holder without applying the highlighted
 * row.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;

public class LoginNetworkCancelListener implements DialogInterface.OnClickListener {
    public final LoginPasswordVerifier owner;

    public LoginNetworkCancelListener(LoginPasswordVerifier owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.getSessionHolder(owner.activity).dismiss();
    }
}
