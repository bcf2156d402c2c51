/*
 * Positive-button handler for the server selection dialog. It applies the highlighted server
 * title, then closes the dialog held in the activity's session holder.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;

public class LoginNetworkConfirmListener implements DialogInterface.OnClickListener {
    public final LoginPasswordVerifier owner;
    public final String[] items;

    public LoginNetworkConfirmListener(LoginPasswordVerifier owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the button code here, not a row, so the row index comes from the login type
        // that the select listener or the verifier stored.
        owner.activity.onServerSelected(items[LoginActivity.getLoginType(owner.activity)]);
        LoginActivity.getSessionHolder(owner.activity).dismiss();
    }
}
