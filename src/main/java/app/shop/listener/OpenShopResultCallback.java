/*
 * Acts on the shop status after the open-shop tile is tapped. Status 0 opens OpenShopActivity, 1
 * shows the shop service items, 2 shows the opened-but-closed toast, and any other value does
 * nothing.
 */
package app.shop.listener;

import android.content.Intent;

import app.util2.ToastUtils;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.MyShopActivity;
import com.solsanix.shop.activity.OpenShopActivity;

public class OpenShopResultCallback implements MyShopActivity.ShopStatusCallback {

    /**
     * Gives access to the MyShopActivity through the item listener's public activity field.
     */
    public final MyShopItemClickListener shopCallback;

    public OpenShopResultCallback(MyShopItemClickListener shopCallback) {
        this.shopCallback = shopCallback;
    }

    @Override
    public void onResult(int status) {
        if (status == 0) {
            MyShopActivity activity = shopCallback.activity;
            activity.startActivity(new Intent(MyShopActivity.frameContext(activity), OpenShopActivity.class));
        } else if (status == 1) {
            MyShopActivity.showShopServiceItems(shopCallback.activity);
        } else if (status == 2) {
            ToastUtils.show(R.string.shop_opened_but_close);
        }
    }
}
