/*
 * Handles a tap in the sex bottom sheet. Position 0 stores sex 0 and shows the woman label;
 * position 1 stores sex 1 and shows the man label.
 */
package app.ui.callback;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class SetUserInfoSexPickerListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final SetUserInfoActivity activity;

    public SetUserInfoSexPickerListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // The sheet closes for every position, but only 0 and 1 change anything.
        dialog.dismiss();
        switch (position) {
            case 0:
                // The stored code and the shown label are set together in each case, so they
                // always match; any other position keeps the current value and label.
                SetUserInfoActivity.setSex(activity, 0);
                activity.mStvSex.setRightString(activity.getString(R.string.woman));
                break;
            case 1:
                SetUserInfoActivity.setSex(activity, 1);
                activity.mStvSex.setRightString(activity.getString(R.string.man));
                break;
        }

    }

}
