package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

import i.M.a.k.a.f_2;

/**
 * Remembers the chosen reason's index, shows its text on the selector, then closes the dialog.
 */
public class RefundReturnTypeSelectListener implements f_2.b_2.a_2 {
    public final RefundDetailsForSellerActivity activity;

    public RefundReturnTypeSelectListener(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 dialog, View v, int position, String data) {
        activity.selectedReasonIndex = position;
        activity.mStvSelectReturnType.setRightString(data);
        dialog.dismiss();
    }
}
