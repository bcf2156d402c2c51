/*
 * After an after-sale action request succeeds, marks the page as no longer on its first load and
 * requests the detail again so it shows the updated order.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;

import app.network.ResponseObserver;

/**
 * 售后请求成功后重新加载详情
 */
public class AfterSaleRefreshCallback extends ResponseObserver {
    private final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleRefreshCallback(AfterSaleDetailsForBuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // Cleared before reloading so AfterSaleDetailCallback passes false to callRefreshUi for
        // this refresh.
        activity.firstLoad = false;
        AfterSaleDetailsForBuyerActivity.callLoadDetail(activity);
    }
}
