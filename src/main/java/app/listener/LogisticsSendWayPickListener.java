package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

public class LogisticsSendWayPickListener implements i.M.a.k.a.f_2.b_2.a_2 {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsSendWayPickListener(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}

	/**
	 * Dismisses the dialog, then records the chosen position and shows its text as the send way.
	 */
	@Override
	public void a(i.M.a.k.a.f_2 dialog, View view, int position, String content) {
		dialog.dismiss();
		fragment.selectedIndex = position;
		fragment.mTvSelectSendWay.setText(content);
	}

}
