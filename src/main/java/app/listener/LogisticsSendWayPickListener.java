/*
 * Records the send method picked from the bottom sheet on the logistics form.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

public class LogisticsSendWayPickListener implements com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsSendWayPickListener(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog, View view, int position, String content) {
		// The sheet is dismissed first; the picked position becomes fragment.selectedIndex, and
		// the item text is shown in mTvSelectSendWay.
		dialog.dismiss();
		fragment.selectedIndex = position;
		fragment.mTvSelectSendWay.setText(content);
	}

}
