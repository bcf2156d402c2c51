/*
 * Shows the shop service items when a shop-status check reports 1. Statuses 0, 2 and any other
 * value do nothing.
 */
package app.shop.listener;

import com.solsanix.shop.activity.MyShopActivity;

public class MyShopRefreshCallback implements MyShopActivity.ShopStatusCallback {

    public final MyShopActivity activity;

    public MyShopRefreshCallback(MyShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status) {
        // Only status 1 passes this test.
        if (status != 0 && status == 1) {
            MyShopActivity.showShopServiceItems(activity);
        }
    }
}
