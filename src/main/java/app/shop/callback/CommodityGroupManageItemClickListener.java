/*
 * Opens ShopManageActivity for a tapped group, passing the shop number and the adapter's group
 * entity at that position, after the position is recorded on the group manage activity.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupManageActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

public class CommodityGroupManageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CommodityGroupManageActivity activity;

    public CommodityGroupManageItemClickListener(CommodityGroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The index is stored on the activity, while the launched screen receives the group entity
        // itself rather than its index.
        CommodityGroupManageActivity.setPosition(activity, position);
        ShopManageActivity.start(CommodityGroupManageActivity.getHostActivity(activity), CommodityGroupManageActivity.getShopNo(activity),
                CommodityGroupManageActivity.getAdapter(activity).getItem(position));
    }

}
