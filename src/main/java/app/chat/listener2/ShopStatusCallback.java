/*
 * Stores the shop status details from a response in the CommonEntity singleton, where other code
 * can read them. It then passes the same data to MyFragment's shop status handler. A null payload
 * is stored and passed on as is.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;

import app.network.ResponseObserver;

public class ShopStatusCallback extends ResponseObserver {
    public final MyFragment fragment;

    public ShopStatusCallback(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<ShopStatusDetailsEntity> shopStatusDetailsEntityBaseEntity = (BaseEntity<ShopStatusDetailsEntity>) t;
        CommonEntity.getInstance().setShopStatusDetailsEntity(shopStatusDetailsEntityBaseEntity.getData());
        MyFragment.callHandleShopStatus(fragment, shopStatusDetailsEntityBaseEntity.getData());
    }
}
