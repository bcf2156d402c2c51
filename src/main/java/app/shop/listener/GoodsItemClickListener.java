/*
 * Toggles selection of a goods row in AddShopWindowActivity: a tap flips the GoodsEntity's check
 * flag and redraws that row; AddShopSubmitClickListener later collects the checked ones.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.AddShopWindowActivity;
import com.solsanix.shop.entity.GoodsEntity;

public class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AddShopWindowActivity activity;

    public GoodsItemClickListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter q, View view, int position) {
        GoodsEntity entity = activity.goodsAdapter.getItem(position);
        // BaseQuickAdapter.getItem returns null for a position outside its data, so such taps
        // change nothing.
        if (entity != null) {
            entity.setCheck(!entity.isCheck());
            q.refreshNotifyItemChanged(position);
        }
    }
}
