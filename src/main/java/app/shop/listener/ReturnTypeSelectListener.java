package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ReturnDetailsActivity;

import i.M.a.k.a.f_2;

/**
 * Handles a choice in the return reason dialog.
 */
public class ReturnTypeSelectListener implements f_2.b_2.a_2 {
    public final ReturnDetailsActivity activity;

    public ReturnTypeSelectListener(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 dialog, View v, int position, String reason) {
        // The position indexes the reason list given to the picker; it is stored before the label
        // changes.
        activity.selectedReasonIndex = position;
        activity.mStvSelectReturnType.setRightString(reason);
        dialog.dismiss();
    }
}
