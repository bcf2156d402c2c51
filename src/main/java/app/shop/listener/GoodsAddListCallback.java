/*
 * Saves the fetched unit list on the activity, then opens the unit picker built from that stored
 * list, so the picker always reflects the latest response.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.GoodsAddActivity;

import java.util.List;

public class GoodsAddListCallback extends ResponseObserver {
    public final GoodsAddActivity activity;
    public GoodsAddListCallback(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity model = (BaseEntity) t;
        GoodsAddActivity.setUnitList(activity, (List) model.getData());
        GoodsAddActivity.showUnitPickerFor(activity, GoodsAddActivity.getUnitList(activity));
    }
}
