package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsAddActivity;

import i.M.a.k.a.f_2;

/**
 * Dismisses the dialog, keeps the chosen index and passes the chosen text to the
 * unit-of-measurement view.
 */
public class GoodsUnitSelectListener implements f_2.b_2.a_2 {
    public final GoodsAddActivity activity;
    public GoodsUnitSelectListener(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public void a(f_2 dialog, View itemView, int index, String item) {
        dialog.dismiss(); GoodsAddActivity.setUnitIndex(activity, index); activity.mStvUnitOfMeasurement.setRightString(item);
    }
}
