/*
 * Counts down on the register screen's SMS-code button. Each tick writes the whole seconds left
 * into mTvCode. When the time is up, the button shows its get-code label again and is enabled only
 * if mEtPhone holds text. The timer reads and writes the activity's views directly, so they must
 * be bound before start() is called.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.RegisterActivity;

import app.util2.StringUtils;

public class RegisterCountdownTimer extends CountDownTimer {

    /**
     * The activity whose views every tick and the finish change; the timer keeps it for its whole
     * life.
     */
    public final RegisterActivity activity;

    public RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms remaining shows 59. The second string must take
        // one long argument.
        activity.mTvCode.setText(String.format(activity.getString(R.string.second), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The code button is enabled again only if the phone field holds text, so an empty number
        // cannot request a code.
        if (StringUtils.isNotEmpty((Object) activity.mEtPhone.getText().toString())) {
            activity.mTvCode.setEnabled(true);
        } else {
            activity.mTvCode.setEnabled(false);
        }
        activity.mTvCode.setText(R.string.get_sms_code);
    }

}
