/*
 * Loads the refund reasons from the response into the activity and displays them.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

import java.util.List;

public class RefundDetailsLoadHandler extends ResponseObserver {
    public final RefundDetailsForSellerActivity activity;

    public RefundDetailsLoadHandler(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        // The response data is cast to a raw List and stored without an element type check.
        RefundDetailsForSellerActivity.setRefundReasons(activity, (List) entity.getData());
        // The reasons are read back through the getter, so the displayed list is the one just
        // stored.
        RefundDetailsForSellerActivity.showRefundReasons(activity, RefundDetailsForSellerActivity.getRefundReasons(activity));
    }
}
