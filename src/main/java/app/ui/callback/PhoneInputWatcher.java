/*
 * Enables the forgot-password screen's code button while the phone field holds text.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity;

/** A code can be asked for only once a phone number is typed. */
public class PhoneInputWatcher implements TextWatcher {
    public final ForgetPwdActivity activity;

    public PhoneInputWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, even a space, and clearing the field disables the button again.
        // Only afterTextChanged does anything.
        activity.mTvCode.setEnabled(s.length() > 0);
    }
}
