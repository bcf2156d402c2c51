/*
 * Runs when the cart-wide select-all box changes state, writing the new checked state to each shop
 * entity and to each of that shop's cart details. Android calls this listener when the state is
 * set in code too, not only on a tap.
 */
package app.shop.listener;

import android.widget.CompoundButton;

import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

/**
 * 全选框的点击事件，将所有店铺以及其中商品全部设置成同样的选中状态，并刷新总计
 * 此处为购物车中全部店铺的全选，每个店铺下的全选由ShopCartShopClickListener处理
 */
public class ShopCartCheckAllListener implements CompoundButton.OnCheckedChangeListener {

    private final ShopCartActivity2 activity;

    public ShopCartCheckAllListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (ShopCartEntity entity : activity.adapter.getData()) {
            entity.setChecked(isChecked);
            for (CartDetailsEntity detailsEntity : entity.getCartDetails()) {
                detailsEntity.setChecked(isChecked);
            }
        }
        // The total is recomputed once, after every flag has changed, and then
        // notifyDataSetChanged redraws all shop rows since any of them may differ.
        ShopCartActivity2.updateTotalAmount(activity);
        activity.adapter.notifyDataSetChanged();
    }
}
