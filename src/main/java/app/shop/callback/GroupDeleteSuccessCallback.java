/*
 * On a successful delete response, removes the row at the edit activity's stored position and
 * marks the groups as changed.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.network.ResponseObserver;

/**
 * 删除分组成功
 */

public class GroupDeleteSuccessCallback extends ResponseObserver {

    public final CommodityGroupEditActivity activity;

    public GroupDeleteSuccessCallback(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // This assumes the stored position has not moved between sending the request and receiving
        // this response.
        CommodityGroupEditActivity.getAdapter(activity).remove(CommodityGroupEditActivity.getPosition(activity));
        CommodityGroupEditActivity.setGroupChanged(activity, true);
    }

}
