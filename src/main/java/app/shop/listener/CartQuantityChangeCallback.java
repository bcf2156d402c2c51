/*
 * Applies a confirmed quantity change to one cart row of ShopCartActivity, found by list position,
 * then updates the amount. If the request fails, the row is redrawn so the view shows the stored
 * quantity again.
 */
package app.shop.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.entity.CartDetailsEntity;

import app.network.ResponseObserver;

public class CartQuantityChangeCallback extends ResponseObserver {
    public final ShopCartActivity activity;

    public final int position;

    public final int quantityDelta;

    public CartQuantityChangeCallback(ShopCartActivity activity, int position, int quantityDelta) {
        this.activity = activity;
        this.position = position;
        this.quantityDelta = quantityDelta;
    }

    @Override
    public void onHandleSuccess(Object response) {
        MultiItemEntity itemEntity = activity.cartAdapter.getItem(position);
        // Rows of any other type are skipped silently, since only CartDetailsEntity carries a
        // quantity. position must still point at the same row as when the request was sent.
        if (itemEntity instanceof CartDetailsEntity) {
            CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) itemEntity;
            // Adds the delta to the stored quantity; for example, quantity 3 with delta 1 becomes
            // 4.
            cartDetailsEntity.setQuantity(cartDetailsEntity.getQuantity() + quantityDelta);
            ShopCartActivity.updateAmount(activity);
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity baseEntity) {
        super.onHandlerExcessive(baseEntity);
        activity.cartAdapter.notifyItemChanged(position);
    }
}
