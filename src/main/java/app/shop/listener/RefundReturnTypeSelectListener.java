/*
 * Records a choice from the return-type bottom sheet. The item position becomes the selected
 * reason index, its text is shown on the return-type row, and the sheet is dismissed.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class RefundReturnTypeSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final RefundDetailsForSellerActivity activity;

    public RefundReturnTypeSelectListener(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View v, int position, String data) {
        // The index is the sheet position, so it stays meaningful only while the sheet lists
        // reasons in the activity's order.
        activity.selectedReasonIndex = position;
        activity.mStvSelectReturnType.setRightString(data);
        dialog.dismiss();
    }
}
