/*
 * Turns the shop-data response into a status for a ShopStatusCallback. Status 1 means shop data
 * came back and was stored in the CommonEntity singleton. Status 0 means an empty payload or
 * server code 070102, and status 2 means code 070103. Any other error code goes to the base
 * ResponseObserver handling.
 */
package app.shop.listener;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SmallShopEntity;
import com.solsanix.shop.activity.MyShopActivity;

public class MyShopLoadCallback extends ResponseObserver {

    public final MyShopActivity activity;
    /**
     * May be null; the response is still processed, and each report below is guarded.
     */
    public final MyShopActivity.ShopStatusCallback callback;

    public MyShopLoadCallback(MyShopActivity activity, MyShopActivity.ShopStatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public boolean onHandleError(BaseEntity data) {
        // Returning true here treats these codes as handled results rather than passing them to
        // the base error handler.
        if (StringUtils.isEqual("070102", data.getRetCode())) {
            if (callback != null) {
                callback.onResult(0);
            }
            return true;
        }

        if (StringUtils.isEqual("070103", data.getRetCode())) {
            if (callback != null) {
                callback.onResult(2);
            }
            return true;
        }
        return super.onHandleError(data);
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity baseEntity = (BaseEntity) data;
        // A success with no data is reported the same way as code 070102, as status 0.
        if (baseEntity.getData() == null) {
            if (callback != null) {
                callback.onResult(0);
            }
        } else {
            // The shop entity is stored before the callback runs, so the callback can already read
            // it from CommonEntity.
            CommonEntity.getInstance().setSmallShopEntity((SmallShopEntity) baseEntity.getData());
            if (callback != null) {
                callback.onResult(1);
            }
        }
    }
}
