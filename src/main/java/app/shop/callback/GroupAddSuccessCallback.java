/*
 * On a successful add response, inserts the new group from the response at the top of the edit
 * list and marks the groups as changed.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.network.ResponseObserver;

/**
 * 分组添加成功
 */

public class GroupAddSuccessCallback extends ResponseObserver {

    public final CommodityGroupEditActivity activity;

    public GroupAddSuccessCallback(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        BaseEntity<CommodityGroupEntity> entity = (BaseEntity<CommodityGroupEntity>) obj;
        // Inserting at index 0 shifts every existing row down by one, so any position stored
        // before the insert now points one row too high.
        CommodityGroupEditActivity.getAdapter(activity).addData(0, entity.getData());
        CommodityGroupEditActivity.setGroupChanged(activity, true);
    }

}
