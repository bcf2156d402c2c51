/*
 * Records the carrier picked in the bottom sheet. It dismisses the sheet, stores the position as
 * the logisticsList index used when shipping, and shows the name in the selector text.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class SendWaySelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final OrderDetailsForSaleActivity activity;

    public SendWaySelectListener(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String name) {
        dialog.dismiss();
        activity.selectedLogisticsIndex = position;
        activity.mTvSelectSendWay.setText(name);
    }
}
