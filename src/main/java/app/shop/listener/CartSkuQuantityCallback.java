/*
 * Applies a confirmed quantity change for one SKU in ShopCartActivity2's grouped cart. Each
 * adapter row is a ShopCartEntity holding a list of CartDetailsEntity. On success the delta is
 * added and the total refreshed; on failure the row is only redrawn.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

import app.network.ResponseObserver;

public class CartSkuQuantityCallback extends ResponseObserver {
    public final ShopCartActivity2 activity;

    public final int skuId;

    public final int quantityDelta;

    public CartSkuQuantityCallback(ShopCartActivity2 activity, int skuId, int quantityDelta) {
        this.activity = activity;
        this.skuId = skuId;
        this.quantityDelta = quantityDelta;
    }

    @Override
    public void onHandleSuccess(Object response) {
        // Nested search by skuId that stops at the first match. Only one detail changes even if
        // the SKU appears in several groups, and no match changes nothing.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            ShopCartEntity itemEntity = (ShopCartEntity) activity.adapter.getItem(i);
            for (CartDetailsEntity details : itemEntity.getCartDetails()) {
                if (details.getSkuId() == skuId) {
                    details.setQuantity(details.getQuantity() + quantityDelta);
                    // Redraws the whole group row, because the detail is nested inside it.
                    activity.adapter.notifyItemChanged(i);
                    ShopCartActivity2.updateTotalAmount(activity);
                    return;
                }
            }
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity baseEntity) {
        super.onHandlerExcessive(baseEntity);
        // Same search as on success, but the quantity is left alone and the row is only redrawn so
        // it shows the stored quantity again.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            ShopCartEntity itemEntity = (ShopCartEntity) activity.adapter.getItem(i);
            for (CartDetailsEntity details : itemEntity.getCartDetails()) {
                if (details.getSkuId() == skuId) {
                    activity.adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
