/*
 * Takes a shop status response, keeps its ShopStatusDetailsEntity in the CommonEntity singleton,
 * then passes the same object to the activity's shop status handler.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

import app.network.ResponseObserver;

public class FriendVideoHomeShopStatusCallback extends ResponseObserver {

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeShopStatusCallback(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity entity = (BaseEntity) o;

        // Stored globally first, so anything reading CommonEntity during handleShopStatus already
        // sees the new value.
        CommonEntity.getInstance().setShopStatusDetailsEntity((ShopStatusDetailsEntity) entity.getData());
        FriendVideoHomeActivity.handleShopStatus(activity, (ShopStatusDetailsEntity) entity.getData());
    }
}
