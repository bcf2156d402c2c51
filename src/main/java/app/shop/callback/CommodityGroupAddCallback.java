/*
 * Puts a newly created product group, as returned by the server, at the top of the group list on
 * the grouping screen.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

import app.network.ResponseObserver;

public class CommodityGroupAddCallback extends ResponseObserver {
    private final CommodityGroupByActivity activity;

    public CommodityGroupAddCallback(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<CommodityGroupEntity> entity = (BaseEntity<CommodityGroupEntity>) data;

        // Index 0 puts the new group above all existing ones and shifts each of them down by one.
        activity.getGroupAdapter().addData(0, entity.getData());
    }
}
