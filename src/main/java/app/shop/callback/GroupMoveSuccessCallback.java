/*
 * On a successful move response, moves the group at the edit activity's stored position either to
 * the top or one place up, depending on toTop, and then marks the groups as changed.
 */
package app.shop.callback;

import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.network.ResponseObserver;

/**
 * 向上或具置顶
 */

public class GroupMoveSuccessCallback extends ResponseObserver {

    public final CommodityGroupEditActivity activity;

    public final boolean toTop;

    public GroupMoveSuccessCallback(CommodityGroupEditActivity activity, boolean toTop) {
        this.activity = activity;
        this.toTop = toTop;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The entity is read before removal because removing a row shifts every row after it.
        CommodityGroupEntity entity = CommodityGroupEditActivity.getAdapter(activity).getItem(CommodityGroupEditActivity.getPosition(activity));
        if (toTop) {
            CommodityGroupEditActivity.getAdapter(activity).remove(CommodityGroupEditActivity.getPosition(activity));
            CommodityGroupEditActivity.getAdapter(activity).addData(0, entity);
        } else {
            CommodityGroupEditActivity.getAdapter(activity).remove(CommodityGroupEditActivity.getPosition(activity));
            // Example: with a stored position of 3, the group is removed from index 3 and inserted
            // at 2, so it swaps places with the row above it.
            CommodityGroupEditActivity.getAdapter(activity).addData(CommodityGroupEditActivity.getPosition(activity) - 1, entity);
        }
        CommodityGroupEditActivity.setGroupChanged(activity, true);
    }

}
