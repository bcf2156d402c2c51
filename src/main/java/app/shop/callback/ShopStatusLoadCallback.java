/*
 * Saves the loaded shop status in the shared CommonEntity instance, then passes it to the
 * activity's handleShopStatus.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

import app.network.ResponseObserver;

/**
 * @desc：店铺状态加载回调
 */
public class ShopStatusLoadCallback extends ResponseObserver {

    public final ShopHomeActivity activity;

    public ShopStatusLoadCallback(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<ShopStatusDetailsEntity> baseEntity = (BaseEntity<ShopStatusDetailsEntity>) result;
        // Caching first lets ShopStatusClickListener reuse it; data that is null is cached as
        // null, so the next click loads again.
        CommonEntity.getInstance().setShopStatusDetailsEntity(baseEntity.getData());

        activity.handleShopStatus(baseEntity.getData());
    }
}
