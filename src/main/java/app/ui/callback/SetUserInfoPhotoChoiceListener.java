/*
 * Handles a tap in the photo-source bottom sheet. The sheet is dismissed first; position 0 then
 * requests camera permission and position 1 requests album permission through SetUserInfoActivity.
 */
package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class SetUserInfoPhotoChoiceListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final SetUserInfoActivity activity;

    public SetUserInfoPhotoChoiceListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // Dismissed before branching, so the sheet closes for every position, including ones with
        // no case.
        dialog.dismiss();
        switch (position) {
            case 0:
                SetUserInfoActivity.callRequestCameraPermission(activity);
                break;
            case 1:
                SetUserInfoActivity.callRequestAlbumPermission(activity);
                break;
        }

    }

}
