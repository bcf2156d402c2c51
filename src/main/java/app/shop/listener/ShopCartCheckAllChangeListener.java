/*
 * Applies the select-all box to the whole cart. Every item line and every shop header takes the
 * box's new state, then the total is recomputed and the list redrawn.
 */
package app.shop.listener;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

public class ShopCartCheckAllChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ShopCartActivity activity;

    public ShopCartCheckAllChangeListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (MultiItemEntity multiItemEntity : activity.cartAdapter.getData()) {
            // The cart mixes shop headers and item lines; any other row type is left untouched.
            if(multiItemEntity instanceof CartDetailsEntity){
                ((CartDetailsEntity) multiItemEntity).setChecked(isChecked);
            }else if(multiItemEntity instanceof ShopCartEntity){
                ((ShopCartEntity) multiItemEntity).setChecked(isChecked);
            }
        }
        // The amount is recomputed from the new flags before the list redraws.
        ShopCartActivity.updateAmount(activity);
        activity.cartAdapter.notifyDataSetChanged();
    }
}
