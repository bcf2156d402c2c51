/*
 * Routes taps on child views of a buyer after-sale row by view id. The watch button opens
 * after-sale details with the return id, order detail id and return type. The goods block opens
 * that goods page. The shop name opens the shop's home page.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;
import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;

public class AfterSaleListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AfterSaleListForBuyerFragment fragment;

    public AfterSaleListItemChildClickListener(AfterSaleListForBuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The row entity is read from the fragment's own adapter at the tapped position, not from
        // the adapter argument.
        AfterOrderForBuyerEntity order = fragment.adapter.getItem(position);
        // A view id that matches none of the three branches does nothing.
        if (id == R.id.tv_watch) {
            AfterSaleDetailsForBuyerActivity
                    .start(AfterSaleListForBuyerFragment.getBindContext(fragment), order.getReturnId(), order.getOrderDetailId(), order.getReturnType());
        } else if (id == R.id.include_goods_item) {
            // Each branch gets its context through a different fragment accessor. Here the goods
            // page is started with null as its last argument.
            GoodsActivity.start(AfterSaleListForBuyerFragment.getLifecycleContext(fragment), order.getGoodsId(), null);
        } else if (id == R.id.tv_order_shop_name) {
            ShopHomeActivity.start(AfterSaleListForBuyerFragment.getViewContext(fragment), order.getShopId());
        }
    }
}
