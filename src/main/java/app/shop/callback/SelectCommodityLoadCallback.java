/*
 * Applies one page of the user's commodity list to the select-commodity screen. The activity's
 * pageNo decides between replacing and appending, and its pageSize decides whether more pages
 * remain.
 */
package app.shop.callback;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询用户的添加商品列表联网回调类
 */
public class SelectCommodityLoadCallback extends ResponseObserver {

    public final SelectCommodityActivity activity;

    public SelectCommodityLoadCallback(SelectCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<List<CommodityDetailsEntity>> baseEntity = (BaseEntity<List<CommodityDetailsEntity>>) data;
        // A null list becomes empty so the size check and adapter calls below work. An empty page
        // then also ends load-more, since size 0 is below pageSize.
        if (baseEntity.getData() == null) {
            baseEntity.setData(new ArrayList<>());
        }
        // 当前获取到的数据 < 每次请求的数据量，表示已经获取完了
        if (baseEntity.getData().size() < activity.pageSize) {
            //已完成分页查询
            activity.mSrlCommodityListContent.finishLoadMoreWithNoMoreData();
        }
        // Page 1 counts as a refresh and replaces both the stored commodityList and the adapter
        // data; later pages are appended through the adapter.
        if (activity.pageNo == 1) {
            activity.commodityList = baseEntity.getData();
            activity.commodityAdapter.setNewData(baseEntity.getData());
        } else {
            activity.commodityAdapter.addData(baseEntity.getData());
        }
    }

}
