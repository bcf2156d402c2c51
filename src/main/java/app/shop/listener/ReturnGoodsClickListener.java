/*
 * Opens the goods page for the order's goods when any child view in any row is clicked.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.activity.ReturnDetailsActivity;

public class ReturnGoodsClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ReturnDetailsActivity activity;

    public ReturnGoodsClickListener(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and position are ignored, so every row leads to the same goods id from
        // orderDetails, which must not be null.
        GoodsActivity.start(
                ReturnDetailsActivity.accessContext(activity),
                activity.orderDetails.getGoodsId(),
                null
        );
    }
}
