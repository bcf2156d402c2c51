/*
 * Treats a click on the attached view as the system back action on the group editing screen, so
 * the same back handling runs either way.
 */
package app.shop.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

public class CommodityGroupEditBackListener implements View.OnClickListener {
    private final CommodityGroupEditActivity activity;

    public CommodityGroupEditBackListener(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
