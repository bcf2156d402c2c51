/*
 * Opens the goods page for a tapped order line. The tapped adapter item gives a goods id, which
 * goes with a null third argument to GoodsActivity.start, using the host activity taken from the
 * sale details activity.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.entity.OrderDetailsEntity;

public class OrderDetailsItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final OrderDetailsForSaleActivity activity;

    public OrderDetailsItemClickListener2(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is an OrderDetailsEntity; any other type throws
        // ClassCastException.
        OrderDetailsEntity entity = (OrderDetailsEntity) adapter.getItem(position);
        GoodsActivity.start(OrderDetailsForSaleActivity.getHostActivity(activity), entity.getGoodsId(), null);
    }
}
