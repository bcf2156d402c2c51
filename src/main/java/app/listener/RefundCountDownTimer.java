/*
 * Counts down a refund deadline and shows the remaining time on each tick in a TextView, with the
 * time part colour-highlighted.
 */
package app.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.solsanix.shop.R;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.util2.DateUtils;
import app.util2.span.SpannableUtils;

public class RefundCountDownTimer extends CountDownTimer {
	public final AfterSaleDetailsForSellerFragment fragment;
	public final String format;
	public final TextView timeView;

	public RefundCountDownTimer(AfterSaleDetailsForSellerFragment fragment, long millisInFuture, long countDownInterval, TextView timeView, String format) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
		this.timeView = timeView;
		this.format = format;
	}
	@Override
	public void onTick(long time) {
		// Formats the remaining milliseconds as days, hours, minutes and seconds using the given
		// pattern.
		String pattern = DateUtils.formatMillisWithPattern(time, "DD天HH时mm分ss秒");
		TextView view = this.timeView;
		// A null view lets the timer run without updating any text.
		if (view != null) {
			// format needs one %s for the time; that time substring is then highlighted in
			// gray_22. onFinish does nothing, so the last tick's text stays shown.
			view.setText(SpannableUtils.highlight(String.format(this.format, pattern), pattern, this.fragment.getResources().getColor(R.color.gray_22)));
		}
	}
	@Override
	public void onFinish() {
	}
}
