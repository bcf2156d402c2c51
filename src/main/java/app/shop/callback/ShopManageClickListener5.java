/*
 * The shop manage click starts ShopManageActivity with the home page's context and shop number,
 * passing null as the third argument.
 */
package app.shop.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

/**
 * @desc：店铺管理点击监听
 */
public class ShopManageClickListener5 implements View.OnClickListener {

    public final ShopHomeActivity activity;

    public ShopManageClickListener5(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopManageActivity.start(activity.getActivityContext(), activity.getShopNo2(), null);
    }
}
