/*
 * Handles taps inside cart rows, where the adapter mixes shop headers (ShopCartEntity) and item
 * lines (CartDetailsEntity). By view id it toggles one item, toggles a whole shop, or opens the
 * goods page or shop page. Each toggle changes the entities' checked flags and then calls
 * updateAmount so the total follows.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

public class ShopCartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ShopCartActivity activity;

    public ShopCartItemChildClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Fetched once up front; its type depends on which row was tapped.
        MultiItemEntity multiItemEntity = activity.cartAdapter.getItem(position);
        if (id == R.id.iv_check) {
            if (multiItemEntity instanceof CartDetailsEntity) {
                CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) multiItemEntity;
                cartDetailsEntity.setChecked(!cartDetailsEntity.isChecked());
                // Only the tapped view is updated, so the list is not redrawn for a single item.
                view.setSelected(cartDetailsEntity.isChecked());
                ShopCartActivity.updateAmount(activity);
            }
        } else if (id == R.id.tv_goods_title) {
            // The cast assumes the title belongs to an item line.
            GoodsActivity.start(ShopCartActivity.getContext(activity), ((CartDetailsEntity) multiItemEntity).getGoodsId(), null);
        } else if (id == R.id.iv_all_check) {
            if (multiItemEntity instanceof ShopCartEntity) {
                ShopCartEntity shopCartEntity = (ShopCartEntity) multiItemEntity;
                int shopId = shopCartEntity.getShopId();
                // The new state is the header's own flag flipped. If the header of shop 7 is
                // unchecked, it and every item of shop 7 become checked, whatever their own flags
                // were.
                boolean isChecked = !shopCartEntity.isChecked();
                // The whole list is scanned because a shop's rows are matched by shop id, not by
                // position.
                for (MultiItemEntity entity : activity.cartAdapter.getData()) {
                    if(entity instanceof ShopCartEntity && ((ShopCartEntity) entity).getShopId() == shopId){
                        ((ShopCartEntity) entity).setChecked(isChecked);
                    }
                    if(entity instanceof CartDetailsEntity && ((CartDetailsEntity) entity).getShopId() == shopId){
                        ((CartDetailsEntity) entity).setChecked(isChecked);
                    }
                }
            }
            // This runs even when the tapped row is not a header.
            ShopCartActivity.updateAmount(activity);
            activity.cartAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_shop_name) {
            // The cast assumes the shop name belongs to a header row.
            ShopHomeActivity.start(ShopCartActivity.getActivityContext(activity),
                    ((ShopCartEntity) multiItemEntity).getShopId());
        }
    }
}
