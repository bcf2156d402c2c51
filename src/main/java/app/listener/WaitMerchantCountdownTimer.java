/*
 * Countdown that writes the remaining merchant-wait time into a TextView on each tick. The text is
 * the fragment's waiting prompt followed by the formatted time. The total length and the tick
 * interval go straight to CountDownTimer, and onFinish leaves the text as the last tick set it.
 */
package app.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.solsanix.shop.R;
import com.solsanix.shop.fragment.ASHeaderForBuyerFg;

import app.util2.DateUtils;
import app.util2.span.SpannableUtils;

/**
 * 等待商家处理，倒计时
 */
public class WaitMerchantCountdownTimer extends CountDownTimer {

    public final ASHeaderForBuyerFg fg;
    public final TextView view;

    public WaitMerchantCountdownTimer(ASHeaderForBuyerFg _fg, long millisInFuture, long countDownInterval, final TextView _v) {
        super(millisInFuture, countDownInterval);
        this.fg = _fg;
        this.view = _v;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted with a day, hour, minute and second pattern;
        // this runs even when view is null.
        String formatterStr = DateUtils.formatMillisWithPattern(millisUntilFinished, "DD天HH时mm分ss秒");
        if (null != view) {
            String htmlStr = String.format("%s %s", fg.getString(R.string.shop_wait_merchant_process_n_remaining), formatterStr);
            // The formatted time is passed again as the text to highlight, in gray_22, after the
            // prompt string.
            view.setText(SpannableUtils.highlight(htmlStr, formatterStr, fg.getResources().getColor(R.color.gray_22)));
        }
    }

    @Override
    public void onFinish() {

    }
}
