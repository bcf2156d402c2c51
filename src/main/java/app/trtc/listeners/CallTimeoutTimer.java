/*
 * CountDownTimer that ignores ticks and, once millisInFuture elapses, stores a cancel result on
 * the activity and finishes it.
 */
package app.trtc.listeners;

import android.os.CountDownTimer;

import com.nordelor.common.entity.TRTCEntity;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;

public class CallTimeoutTimer extends CountDownTimer {
    public final TRTCMainActivity activity;

    public CallTimeoutTimer(TRTCMainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // 超时未接听，按取消处理并关闭页面
        TRTCMainActivity.setResultContent(activity, TRTCEntity.TRTCResultType.cancel.getResultContent());
        // Both content and type come from the same cancel constant, and both are set before finish
        // closes the activity.
        TRTCMainActivity.setResultType(activity, TRTCEntity.TRTCResultType.cancel.getResultType());
        activity.finish();
    }
}
