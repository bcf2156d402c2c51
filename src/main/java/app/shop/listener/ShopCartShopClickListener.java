/*
 * Handles taps on a shop header row: the shop's check icon toggles the shop and all of its items
 * together, then updates the total and that row, and the shop name opens that shop's home page.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

/**
 * 店铺的点击事件
 */
public class ShopCartShopClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final ShopCartActivity2 activity;

    public ShopCartShopClickListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The shop is read from activity.adapter rather than from the adapter passed in.
        ShopCartEntity entity = activity.adapter.getItem(position);
        if (id == R.id.iv_all_check) {
            entity.setChecked(!entity.isChecked());
            for (CartDetailsEntity detailsEntity : entity.getCartDetails()) {
                // Each item copies the shop's new flag, so mixed states collapse: a shop flagged
                // false with one of its two items checked ends with both items checked.
                detailsEntity.setChecked(entity.isChecked());
            }
            ShopCartActivity2.updateTotalAmount(activity);
            // Only this shop's row is redrawn, after the total has been recomputed.
            activity.adapter.refreshNotifyItemChanged(position);
        } else if (id == R.id.tv_shop_name) {
            ShopHomeActivity.start(ShopCartActivity2.getHostContext(activity), entity.getShopId());
        }
    }
}
