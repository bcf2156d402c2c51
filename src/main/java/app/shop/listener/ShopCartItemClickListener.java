/*
 * Handles taps inside an item row of a shop's cart list: the check icon toggles that item and
 * refreshes its shop row and the cart total, and the goods title opens the goods page.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

/**
 * 购物车子item的点击事件
 */
public class ShopCartItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final ShopCartActivity2 activity;

    public ShopCartItemClickListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The adapter argument is the nested item adapter, so position indexes that shop's items,
        // not the shop list.
        CartDetailsEntity entity = (CartDetailsEntity) adapter.getItem(position);
        if (viewId == R.id.iv_check) {
            entity.setChecked(!entity.isChecked());
            for (int i = 0; i < activity.adapter.getData().size(); i++) {
                // Rows are matched by shop id, and every matching shop row is refreshed, not only
                // the first one.
                if (((ShopCartEntity) activity.adapter.getData().get(i)).getShopId() == entity.getShopId()) {
                    activity.adapter.refreshNotifyItemChanged(i);
                }
            }
            ShopCartActivity2.updateTotalAmount(activity);
        } else if (viewId == R.id.tv_goods_title) {
            // Only the goods id is passed to the goods page; its third argument is null.
            GoodsActivity.start(ShopCartActivity2.getHostContext(activity), entity.getGoodsId(), null);
        }
    }
}
