/*
 * On a successful response, stores the returned list as ReturnDetailsActivity's return reasons,
 * then opens the reason dialog with the list read back from the activity, so the dialog shows what
 * was just stored.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ReturnDetailsActivity;

import java.util.List;

import app.network.ResponseObserver;

public class ReturnDetailsLoadCallback extends ResponseObserver {
    public final ReturnDetailsActivity activity;

    public ReturnDetailsLoadCallback(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object e) {
        BaseEntity r = (BaseEntity) e;
        ReturnDetailsActivity.setReturnReasons(activity, (List) r.getData());
        ReturnDetailsActivity.accessShowReasonDialog(activity, ReturnDetailsActivity.accessReturnReasons(activity));
    }
}
