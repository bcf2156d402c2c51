/*
 * Stores the shop home data from the response on the activity, then asks it to refresh the shop
 * info.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.ShopHomeEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

import app.network.ResponseObserver;

/**
 * @desc：店铺首页加载回调
 */
public class ShopHomeLoadCallback extends ResponseObserver {

    public final ShopHomeActivity activity;

    public ShopHomeLoadCallback(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<ShopHomeEntity> baseEntity = (BaseEntity<ShopHomeEntity>) result;

        // Stored before callRefreshShopInfo runs; data that is null is stored unchanged.
        activity.setShopHomeEntity(baseEntity.getData());

        activity.callRefreshShopInfo();
    }
}
