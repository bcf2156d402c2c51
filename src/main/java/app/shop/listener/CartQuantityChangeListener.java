/*
 * Turns a quantity change from the cart adapter into a cart update request that carries the
 * difference from the item's current quantity.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.adapter.CartAdapter2;
import com.solsanix.shop.entity.CartDetailsEntity;

public class CartQuantityChangeListener implements CartAdapter2.OnCalcListener {
    public final ShopCartActivity activity;

    public CartQuantityChangeListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalc(int qty, int pos) {
        // The row at pos must be a CartDetailsEntity. BaseQuickAdapter returns null for a position
        // outside the data, and the null check then skips the update.
        CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) activity.cartAdapter.getItem(pos);
        if (cartDetailsEntity != null) {
            // The change is sent as a delta: a quantity of 3 set to 5 sends +2, and set to 1 sends
            // -2.
            ShopCartActivity.updateCartItem(activity, cartDetailsEntity.getCartId(),
                    cartDetailsEntity.getSkuId(),
                    qty - cartDetailsEntity.getQuantity(), pos);
        }
    }
}
