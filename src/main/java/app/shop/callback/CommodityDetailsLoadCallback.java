/*
 * Handles the commodity-details response. Data that is not null is stored on the activity and then
 * applied through applyEntity. Otherwise a toast says the commodity can't be found.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

/**
 * @desc：商品详情加载回调
 */
public class CommodityDetailsLoadCallback extends ResponseObserver {

    public final CommodityDetailsActivity activity;

    public CommodityDetailsLoadCallback(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // Unchecked cast: only BaseEntity is checked here, so data of another type would fail
        // later, where it is used as a CommodityDetailsEntity.
        BaseEntity<CommodityDetailsEntity> baseEntity = (BaseEntity<CommodityDetailsEntity>) result;
        if (baseEntity.getData() != null) {
            activity.setEntity(baseEntity.getData());
            // Applies the entity read back through getEntity, so the views show what was just
            // stored.
            activity.applyEntity(activity.getEntity());
        } else {
            ToastUtils.show("找不到商品信息");
        }
    }
}
