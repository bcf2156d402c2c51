package app.shop.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;

import app.util2.DateUtils;
import app.util2.span.SpannableUtils;

/**
 * 订单倒计时
 */
public class OrderCountdownTimer extends CountDownTimer {
    private final OrderDetailsForSaleActivity activity;
    private final TextView timeView;
    private final String timeFormat;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public OrderCountdownTimer(OrderDetailsForSaleActivity activity, long millisInFuture, long countDownInterval, TextView timeView, String timeFormat) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timeView = timeView;
        this.timeFormat = timeFormat;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining millis are shown as days, hours, minutes and seconds with unit characters,
        // e.g. 90061000 ms gives 01天01时01分01秒.
        String time = DateUtils.formatMillisWithPattern(millisUntilFinished, "DD天HH时mm分ss秒");
        if (timeView != null) {
            // timeFormat must hold one %s. The time string inside it is highlighted in gray_22. A
            // null view skips the update but the timer still runs.
            timeView.setText(SpannableUtils.highlight(String.format(timeFormat, time), time, activity.getResources().getColor(R.color.gray_22)));
        }
    }

    /**
     * Nothing happens at zero, so the text keeps its last ticked value.
     */
    @Override
    public void onFinish() {

    }
}
