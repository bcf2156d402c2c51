/*
 * Applies one page of the product list to the management screen. Page 1 replaces the list and
 * resets the selection, and later pages append. A page shorter than the page size marks the end of
 * the data.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class ShopManageLoadCallback extends ResponseObserver {
    private final ShopManageActivity activity;

    public ShopManageLoadCallback(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<List<CommodityDetailsEntity>> entity = (BaseEntity<List<CommodityDetailsEntity>>) data;
        // A missing list becomes an empty one, so the code below needs no null checks and page 1
        // still clears the list.
        if (null == entity.getData()) {
            entity.setData(new ArrayList<>());
        }

        // 设置没有更多数据
        if (entity.getData().size() < activity.pageSize) {
            activity.mSrlCommodityListContent.finishLoadMoreWithNoMoreData();
        }

        // The same list object is stored on the screen and handed to the adapter.
        if (activity.pageNo == 1) {
            // 覆盖现有数据
            activity.commodityAdapter.setNewData(activity.commodityList = entity.getData());

            activity.selectedPositions.clear();
            ShopManageActivity.updateButtons(activity);
        } else {
            // 加入现有数据
            activity.commodityAdapter.addData(entity.getData());
        }
    }
}
