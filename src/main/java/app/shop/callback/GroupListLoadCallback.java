/*
 * Fills the group manage list from a successful response by storing the group list on the activity
 * and setting that same list as the adapter's data.
 */
package app.shop.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupManageActivity;

import java.util.ArrayList;

import app.network.ResponseObserver;

/**
 * 加载分组列表成功
 */
public class GroupListLoadCallback extends ResponseObserver {

    public final CommodityGroupManageActivity activity;

    public GroupListLoadCallback(CommodityGroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        BaseEntity<ArrayList<CommodityGroupEntity>> entity = (BaseEntity<ArrayList<CommodityGroupEntity>>) obj;
        // A null response or null data leaves both the stored list and the adapter unchanged. An
        // empty list still replaces them and clears the view.
        if (entity != null && entity.getData() != null) {
            BaseQuickAdapter adapter = CommodityGroupManageActivity.getAdapter(activity);
            ArrayList<CommodityGroupEntity> data = entity.getData();
            // The activity's list is set before the adapter is refreshed, so both hold the same
            // new data.
            CommodityGroupManageActivity.setGroupList(activity, data);
            adapter.setNewData(data);
        }
    }

}
