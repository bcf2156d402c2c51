/*
 * Opens the home page of the shop being managed. The page is launched from the management screen's
 * host activity, with false as the last argument.
 */
package app.shop.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

public class ShopHomeClickListener implements View.OnClickListener {
    private final ShopManageActivity activity;

    public ShopHomeClickListener(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopHomeActivity.startShopHome(ShopManageActivity.getHostActivity(activity), activity.shopNo, false);
    }
}
