/*
 * Shows the time left before an unpaid order is closed automatically, updating a text view on each
 * tick of Android's CountDownTimer.
 */
package app.shop.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.OrderDetailsActivity;

import app.util2.DateUtils;
import app.util2.span.SpannableUtils;

public class UnpaidOrderCountDownTimer extends CountDownTimer {
    public final OrderDetailsActivity activity;
    public final TextView countdownView;

    public UnpaidOrderCountDownTimer(OrderDetailsActivity activity, long millisInFuture, long countDownInterval, TextView countdownView) {
        // millisInFuture is the total countdown length and countDownInterval the time between
        // onTick calls.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownView = countdownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted as HH:mm:ss, coloured, and put into the message
        // template.
        countdownView.setText(String.format(activity.getString(R.string.shop_unpaid_order_wlill_auto_close_whit),
                SpannableUtils.colorText(DateUtils.formatMillisOrDefault(millisUntilFinished, "HH:mm:ss"), R.color.shop_c8d6e08)));
    }

    @Override
    public void onFinish() {

    }
}
