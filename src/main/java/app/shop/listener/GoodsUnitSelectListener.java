/*
 * Handles a tap in the unit bottom sheet: closes the sheet, records the tapped index as the chosen
 * unit and shows the item's text in the measurement row.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsAddActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class GoodsUnitSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final GoodsAddActivity activity;
    public GoodsUnitSelectListener(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int index, String item) {
        dialog.dismiss(); GoodsAddActivity.setUnitIndex(activity, index); activity.mStvUnitOfMeasurement.setRightString(item);
    }
}
