/*
 * When the server confirms removal of the checked items, deletes them from the cart list and then
 * drops any shop header that has no items left.
 */
package app.shop.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

import app.network.ResponseObserver;

public class ShopCartRemoveCheckedHandler extends ResponseObserver {
  public final ShopCartActivity activity;
  public ShopCartRemoveCheckedHandler(ShopCartActivity activity) {
      this.activity = activity;
  }

    @Override
    public void onHandleSuccess(Object data) {
        //删除选中的
        for (int i = 0; i < activity.cartAdapter.getData().size(); i++) {
            MultiItemEntity multiItemEntity = activity.cartAdapter.getItem(i);
            if(multiItemEntity instanceof CartDetailsEntity && ((CartDetailsEntity) multiItemEntity).isChecked()){
                // Removal shifts later rows down, so the index steps back to re-check the same
                // slot.
                activity.cartAdapter.getData().remove(i);
                --i;
            }
        }
        //删除同一家店铺多余的
        int lastShopId = -1;
        // Walks backwards so each header is reached after its items, which set lastShopId. A
        // header whose id differs has no items left: in [H1, H2, D2], D2 sets 2, H2 is kept and H1
        // is removed.
        for (int i = activity.cartAdapter.getData().size() - 1; i >=0; i--) {
            MultiItemEntity multiItemEntity = activity.cartAdapter.getItem(i);
            if(multiItemEntity instanceof CartDetailsEntity){
                CartDetailsEntity cartDetailsEntity = (CartDetailsEntity) multiItemEntity;
                lastShopId = cartDetailsEntity.getShopId();
            }else if(multiItemEntity instanceof ShopCartEntity){
                ShopCartEntity shopCartEntity = (ShopCartEntity) multiItemEntity;
                if(shopCartEntity.getShopId() != lastShopId){
                    activity.cartAdapter.getData().remove(i);
                    // Together with the loop's decrement this re-reads index i, which now holds
                    // the row that followed the removed header.
                    ++i;
                }
            }
        }
        // The rows were removed straight from the data list, so one full redraw brings the view up
        // to date.
        activity.cartAdapter.notifyDataSetChanged();
    }
}
