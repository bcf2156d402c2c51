/*
 * On a successful rename response, writes the new name into the group at the edit activity's
 * stored position, refreshes that one row and marks the groups as changed.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.network.ResponseObserver;

/**
 * 分组重命名成功
 */

public class GroupRenameSuccessCallback extends ResponseObserver {

    public final CommodityGroupEditActivity activity;

    public final String categoryName;

    public GroupRenameSuccessCallback(CommodityGroupEditActivity activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The local name changes only in this success handler, so the list shows the new name only
        // after the response arrives.
        CommodityGroupEditActivity.getAdapter(activity).getItem(CommodityGroupEditActivity.getPosition(activity)).setCategoryName(categoryName);
        CommodityGroupEditActivity.getAdapter(activity).refreshNotifyItemChanged(CommodityGroupEditActivity.getPosition(activity));
        CommodityGroupEditActivity.setGroupChanged(activity, true);
    }

}
