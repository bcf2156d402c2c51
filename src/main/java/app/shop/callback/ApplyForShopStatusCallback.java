/*
 * Receives the user's shop status from the server, stores it in the shared CommonEntity singleton,
 * and hands it to the apply-for-shop activity to update its screen.
 */
package app.shop.callback;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;

/**
 * 查询用户的小店状态联网回调类
 */
public class ApplyForShopStatusCallback extends ResponseObserver {

    public final ApplyForShopActivity activity;

    public ApplyForShopStatusCallback(ApplyForShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<ShopStatusDetailsEntity> baseEntity = (BaseEntity<ShopStatusDetailsEntity>) data;
        // The status is stored before handleShopStatus runs. Code that reads the shared status,
        // such as the platform URLs used by the add-commodity lookup, then sees the fresh value.
        CommonEntity.getInstance().setShopStatusDetailsEntity(baseEntity.getData());
        ApplyForShopActivity.handleShopStatus(activity, baseEntity.getData());
    }

}
