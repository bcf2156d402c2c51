/*
 * Handles taps inside an order's goods rows. The content area opens the goods page, and the first
 * submit button starts a return request unless the item is already in after-sale.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.SelectReturnTypeActivity;
import com.solsanix.shop.entity.OrderDetailsEntity;

import app.util2.ToastUtils;

public class OrderDetailsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderDetailsActivity activity;
    public OrderDetailsItemClickListener(OrderDetailsActivity activity) { this.activity = activity; }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read from the adapter passed in; both branches rely on a non-null item at this position.
        OrderDetailsEntity item = (OrderDetailsEntity) adapter.getItem(position);
        int viewId = view.getId();
        // The goods page is opened with the item's goods id and a null third argument.
        if (viewId == R.id.cl_content) { GoodsActivity.start(OrderDetailsActivity.getHostContext(activity), item.getGoodsId(), null); }
        else if (viewId == R.id.tv_submit_1) { if (item.isAftersale()) { ToastUtils.show(R.string.shop_goods_has_after_sales); } else { SelectReturnTypeActivity.start(OrderDetailsActivity.getViewContext(activity), item); } }
    }
}
