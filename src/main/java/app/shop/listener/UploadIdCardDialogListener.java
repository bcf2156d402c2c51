/*
 * Handles the image-source bottom sheet on the ID card upload screen. Choosing the first listed
 * option requests storage permission, and any other item opens the image selector with 1. The
 * sheet is dismissed either way.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.UploadIdCardActivity;

import app.util2.StringUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class UploadIdCardDialogListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final UploadIdCardActivity activity;

    public UploadIdCardDialogListener(UploadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String data) {
        // The choice is matched by the item's text, not its position, against entry 0 of the
        // activity's option list.
        if (StringUtils.isEqual(data, UploadIdCardActivity.imageOptionsOf(activity).get(0))) {
            UploadIdCardActivity.callRequestStoragePermission(activity);
        } else {
            UploadIdCardActivity.callOpenImageSelector(activity, 1);
        }
        dialog.dismiss();
    }
}
