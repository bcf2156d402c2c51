/*
 * Stores the shop status details from a successful response in CommonEntity, replacing the earlier
 * value; a response without data passes null to the setter.
 */
package app.api.handler;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;

public final class ShopStatusCallback extends ResponseObserver {
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        CommonEntity.getInstance().setShopStatusDetailsEntity(((ShopStatusDetailsEntity) resultEntity.getData()));
    }
}
