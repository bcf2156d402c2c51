/*
 * Records the row picked in the return-reason bottom sheet: the position goes to
 * selectedReasonIndex, the row text is shown as the right string of mStvSelectReturnType, and the
 * sheet is dismissed.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ReturnDetailsActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class ReturnTypeSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final ReturnDetailsActivity activity;

    public ReturnTypeSelectListener(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View v, int position, String reason) {
        activity.selectedReasonIndex = position;
        activity.mStvSelectReturnType.setRightString(reason);
        dialog.dismiss();
    }
}
