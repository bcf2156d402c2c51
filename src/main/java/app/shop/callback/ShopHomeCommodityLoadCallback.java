/*
 * Fills the shop home drawer's group list from the response, replacing null data with an empty
 * list first.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseObserver;

/**
 * @desc：店铺首页商品分组加载回调
 */
public class ShopHomeCommodityLoadCallback extends ResponseObserver {

    public final ShopHomeActivity activity;

    public ShopHomeCommodityLoadCallback(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<List<CommodityGroupEntity>> baseEntity = (BaseEntity<List<CommodityGroupEntity>>) result;
        // With the empty list in place, the adapter is always given a list, and a response with no
        // data shows no groups.
        if (baseEntity.getData() == null) {
            baseEntity.setData(new ArrayList<>());
        }

        activity.getGroupByAdapter().setNewData(baseEntity.getData());
    }
}
