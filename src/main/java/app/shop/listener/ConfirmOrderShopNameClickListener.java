/*
 * Listens to child views inside the order confirmation shop rows and opens the shop's home page
 * when the shop name is tapped.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.ConfirmShopEntity;

public class ConfirmOrderShopNameClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderShopNameClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view in the row are ignored.
        if (view.getId() == R.id.tv_shop_name) {
            ConfirmShopEntity shopEntity = ConfirmOrderActivity.getShopAdapter(activity).getItem(position);
            // The shop id comes from the shop adapter's entry at the tapped position, and the page
            // is started from the activity's host context.
            ShopHomeActivity.start(ConfirmOrderActivity.getHostContext(activity), shopEntity.getShopId());
        }
    }
}
