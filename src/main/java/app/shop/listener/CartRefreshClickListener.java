/*
 * On tap, starts the SmartRefresh layout's auto refresh, which fires its refresh listener to
 * reload the cart.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ShopCartActivity2;

public class CartRefreshClickListener implements View.OnClickListener {

    public final ShopCartActivity2 activity;

    public CartRefreshClickListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSrlContent.autoRefresh();
    }
}
