/*
 * Turns a quantity picked in a cart item row into a change request: it looks up the row's stored
 * quantity by SKU across all shops in the cart adapter and sends only the difference.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.adapter.CartChildAdapter;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

import java.util.List;

/**
 * 购物车子item数量改变
 */
public class CartQuantityChangeHandler implements CartChildAdapter.OnCalcListener {

    private final ShopCartActivity2 activity;

    public CartQuantityChangeHandler(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCalc(CartDetailsEntity entity, int newQuantity) {
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            ShopCartEntity shopCartEntity = (ShopCartEntity) activity.adapter.getItem(i);
            List<CartDetailsEntity> details = shopCartEntity.getCartDetails();
            for (CartDetailsEntity detail : details) {
                // Matching is by SKU id alone, scanning shops in adapter order; the first match
                // sends the request and returns, and if no row has the SKU nothing is sent.
                if (detail.getSkuId() == entity.getSkuId()) {
                    // The delta is signed: with a stored quantity of 3, picking 5 sends +2 and
                    // picking 1 sends -2. The cart id comes from the entity passed in, not from
                    // the matched detail.
                    ShopCartActivity2.updateCartQuantity(activity, entity.getCartId(), entity.getSkuId(), newQuantity - detail.getQuantity());
                    return;
                }
            }
        }
    }
}
