/*
 * Handles the goods-details response for GoodsActivity: on success it switches the state helper to
 * its content view, stores the GoodsDetailsEntity in goodsDetails and renders it; on the
 * excessive-handling path it shows ErrorStateLayout.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.entity.GoodsDetailsEntity;

import app.ui.state.ErrorStateLayout;
import app.network.ResponseObserver;

public class GoodsDetailsCallback extends ResponseObserver {
    public final GoodsActivity activity;

    public GoodsDetailsCallback(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object e) {
        GoodsActivity.getHelper(activity).showSuccess();
        BaseEntity r = (BaseEntity) e;
        // The cast expects the response data to be a GoodsDetailsEntity; any other type throws
        // ClassCastException.
        activity.goodsDetails = (GoodsDetailsEntity) r.getData();
        GoodsActivity.showDetailsOf(activity, activity.goodsDetails);
    }

    @Override
    public void onHandlerExcessive(BaseEntity r) {
        super.onHandlerExcessive(r);
        GoodsActivity.getHelper(activity).showCallback(ErrorStateLayout.class);
    }
}
