/*
 * After the server confirms deletion, removes every checked detail from each cart group in place,
 * drops any group left empty, then refreshes the whole list.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

import app.network.ResponseObserver;

public class CheckedCartItemsRemoveCallback extends ResponseObserver {
    public final ShopCartActivity2 activity;

    public CheckedCartItemsRemoveCallback(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            ShopCartEntity shopCartEntity = (ShopCartEntity) activity.adapter.getData().get(i);
            for (int j = 0; j < shopCartEntity.getCartDetails().size(); j++) {
                CartDetailsEntity detailsEntity = (CartDetailsEntity) shopCartEntity.getCartDetails().get(j);
                if (detailsEntity.isChecked()) {
                    shopCartEntity.getCartDetails().remove(j);
                    // Stepping j back after a remove stops the next detail, which shifted into
                    // slot j, from being skipped.
                    j--;
                }
            }
            if (shopCartEntity.getCartDetails().size() == 0) {
                activity.adapter.getData().remove(i);
                // Same idea for groups: i-- revisits the slot the next group moved into. For
                // example, with groups [A, B] and A emptied, B moves to index 0 and i goes back to
                // -1, then to 0.
                i--;
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
