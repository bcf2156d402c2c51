/*
 * Fills the group editing list from the server's group response.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;

public class CommodityGroupEditLoadCallback extends ResponseObserver {
    private final CommodityGroupEditActivity activity;

    public CommodityGroupEditLoadCallback(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<ArrayList<CommodityGroupEntity>> entity = (BaseEntity<ArrayList<CommodityGroupEntity>>) data;

        // A null response or a null list keeps the current groups, and nothing is cleared.
        if (entity == null || entity.getData() == null) {
            return;
        }
        // The loaded list is passed through setGroupList, and whatever it returns replaces all
        // rows in the adapter.
        CommodityGroupEditActivity.getAdapter(activity).setNewData(CommodityGroupEditActivity.setGroupList(activity, entity.getData()));
    }
}
