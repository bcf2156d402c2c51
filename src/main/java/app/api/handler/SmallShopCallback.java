/*
 * Stores the small-shop entity from a successful response in CommonEntity; error entities get true
 * with no other handling.
 */
package app.api.handler;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SmallShopEntity;

public final class SmallShopCallback extends ResponseObserver {
    @Override
    public boolean onHandleError(BaseEntity resultEntity) {
        return true;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        // A response without data passes null to the setter.
        CommonEntity.getInstance().setSmallShopEntity(((SmallShopEntity) resultEntity.getData()));
    }
}
