/*
 * Starts a cart refresh from a click by asking the activity's refresh layout to refresh, so the
 * usual refresh flow runs.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ShopCartActivity;

public class ShopCartRefreshClickListener implements View.OnClickListener {
    public final ShopCartActivity activity;

    public ShopCartRefreshClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSrlContent.autoRefresh();
    }
}
