/*
 * Bottom-sheet handler for choosing sex. It closes the sheet, then sends the chosen row as the sex
 * value in an update request.
 */
package app.ui.callback;

import android.util.ArrayMap;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Map;

public class UserDetailSexPicker implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final UserDetailActivity activity;

    public UserDetailSexPicker(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String text) {
        dialog.dismiss();
        Map params = new ArrayMap();
        // Row 0 sends 0 and row 1 sends 1. The update success handler shows 0 as woman and any
        // other value as man. Other rows send nothing.
        switch (position) {
            case 0:
                params.put("sex", 0);
                UserDetailActivity.updateUserInfo(activity, params);
                break;
            case 1:
                params.put("sex", 1);
                UserDetailActivity.updateUserInfo(activity, params);
                break;
        }
    }
}
