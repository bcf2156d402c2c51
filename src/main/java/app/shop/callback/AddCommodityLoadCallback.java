/*
 * Interprets the server's answer to a pasted share code and updates the add-commodity screen to
 * match. The entity's linkType picks the branch: missing data and invalid links switch the view
 * state, a valid link fills a one-row list, and a website link opens a web page. That page's URL
 * is read from the shared shop status for the reported platform. The adapter is created on the
 * first valid result and reused after that.
 */
package app.shop.callback;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.adapter.CommodityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 粘贴口令联网查询商品回调
 */
public class AddCommodityLoadCallback extends ResponseObserver {

    public final AddCommodityActivity activity;

    public AddCommodityLoadCallback(AddCommodityActivity activity) {
        this.activity = activity;
    }

    /**
     * For linkType 2, only the platform values taobao and jingdong open a page; any other platform
     * value is ignored.
     */
    @Override
    public void onHandleSuccess(Object data) {
        // The unchecked cast assumes the request's payload is a single CommodityDetailsEntity.
        BaseEntity<CommodityDetailsEntity> baseEntity = (BaseEntity<CommodityDetailsEntity>) data;
        // View state codes passed to updateViewState are 0 for no data, 1 for a valid commodity
        // and 2 for an invalid one. linkType 2 leaves the view state unchanged, and any other
        // linkType does nothing.
        if (baseEntity.getData() == null) {
            //1.无商品数据
            AddCommodityActivity.updateViewState(activity, 0);
        } else if (baseEntity.getData().getLinkType() == 0) {
            //2.解析到有效商品
            AddCommodityActivity.updateViewState(activity, 1);
            // The adapter works on lists, so the single parsed commodity is wrapped in a
            // one-element list.
            List<CommodityDetailsEntity> commodityDetailsEntities = new ArrayList<>();
            commodityDetailsEntities.add(baseEntity.getData());
            // The first valid result builds the adapter, attaches the activity's child-click
            // listener so the add control responds, and binds the adapter to the RecyclerView.
            if (AddCommodityActivity.getCommodityAdapter(activity)== null) {
                AddCommodityActivity.setCommodityAdapter(activity, new CommodityAdapter(commodityDetailsEntities, 0));
                AddCommodityActivity.getCommodityAdapter(activity).setOnItemChildClickListener(activity.itemChildClickListener);
                AddCommodityActivity.getCommodityAdapter(activity).bindToRecyclerView(activity.mRvCommodityContent);
            } else {
                // Later results replace the shown row rather than appending, so the list holds
                // only the latest parsed commodity.
                AddCommodityActivity.getCommodityAdapter(activity).setNewData(commodityDetailsEntities);
            }
        } else if (baseEntity.getData().getLinkType() == 1) {
            //3.解析到无效商品
            AddCommodityActivity.updateViewState(activity, 2);
        } else if (baseEntity.getData().getLinkType() == 2) {
            //4，解析出网站
            if ("taobao".equals(baseEntity.getData().getShoppingPlatform())) {
                //淘宝
                MyWebActivity.start(AddCommodityActivity.getHostActivity(activity), CommonEntity.getInstance().getShopStatusDetailsEntity().getTbUrl());
            } else if ("jingdong".equals(baseEntity.getData().getShoppingPlatform())) {
                //京东
                MyWebActivity.start(AddCommodityActivity.getHostActivity(activity),CommonEntity.getInstance().getShopStatusDetailsEntity().getJdUrl());
            }
        }
    }

}
