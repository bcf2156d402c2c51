/*
 * Opens the PC login verification screen once the server confirms a scanned login request, passing
 * along the token from the scan.
 */
package app.chat.session;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;

import app.network.ResponseObserver;

public class PcLoginCallback extends ResponseObserver {
    public final SessionManager host;

    public final String loginToken;

    public PcLoginCallback(SessionManager host, String loginToken) {
        this.host = host;
        this.loginToken = loginToken;
    }

    @Override
    public void onHandleSuccess(Object t) {
        // The host's context launches the activity, and the token goes in under the key that
        // PCLoginVerifyActivity itself declares.
        Intent intent = new Intent(host.context, PCLoginVerifyActivity.class);
        intent.putExtra(PCLoginVerifyActivity.extraKey, loginToken);
        host.context.startActivity(intent);
    }
}
