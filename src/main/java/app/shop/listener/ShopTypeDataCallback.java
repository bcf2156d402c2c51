/*
 * Passes the fetched list of shop types to the activity for display. A response with null data is
 * dropped, leaving the current list unchanged.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.solsanix.shop.entity.ShopTypeEntity;

import java.util.List;

public class ShopTypeDataCallback extends ResponseObserver {
    public final SelectShopTypeActivity activity;
    public ShopTypeDataCallback(SelectShopTypeActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity<List<ShopTypeEntity>> model = (BaseEntity<List<ShopTypeEntity>>) t;
        if (model.getData() != null) { SelectShopTypeActivity.showTypes(activity, model.getData()); }
    }
}
