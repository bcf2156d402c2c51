/*
 * Stores the goods-add setup payload from the response on the activity for later use. Nothing is
 * redrawn here, and a null payload is stored as null.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.GoodsAddActivity;
import com.solsanix.shop.entity.GoodsInitDataEntity;

public class GoodsAddInitDataCallback extends ResponseObserver {
    public final GoodsAddActivity activity;
    public GoodsAddInitDataCallback(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<GoodsInitDataEntity> model = (BaseEntity<GoodsInitDataEntity>) t;
        activity.goodsInitData = model.getData();
    }
}
