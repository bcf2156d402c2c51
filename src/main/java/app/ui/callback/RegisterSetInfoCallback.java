/*
 * On a successful registration, opens SetUserInfoActivity with the phone, password and area code
 * taken from the register screen, then closes that screen.
 */
package app.ui.callback;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.RegisterActivity;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import app.network.ResponseObserver;

/** Registered (010002): the new user goes on to set a nickname, avatar, sex and birthday. */
public class RegisterSetInfoCallback extends ResponseObserver {
    public final RegisterActivity activity;

    public RegisterSetInfoCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        Intent intent = new Intent(RegisterActivity.getHostActivity(activity), SetUserInfoActivity.class);
        // The values are read from the fields when the reply arrives, so they are whatever the
        // fields hold at that moment.
        intent.putExtra("phone", activity.mEtPhone.getText().toString());
        intent.putExtra("loginPwd", activity.mEtPwd.getText().toString());
        intent.putExtra("areaCode", RegisterActivity.readPhonePrefix(activity));
        activity.startActivity(intent);
        // finish() after startActivity takes the register screen off the back stack, so pressing
        // back on the next screen does not return here.
        activity.finish();
    }
}
