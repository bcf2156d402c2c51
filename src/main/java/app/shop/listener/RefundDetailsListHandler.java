/*
 * Runs after the refund images are uploaded. It merges the returned URL strings into the image
 * adapter's data using the list captured at construction, then starts the refund submission.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

import java.util.List;

public class RefundDetailsListHandler extends ResponseObserver {
    public final RefundDetailsForSellerActivity activity;
    /**
     * Captured when the upload starts and passed unchanged to applyUploadedUrls.
     */
    public final List list;

    public RefundDetailsListHandler(RefundDetailsForSellerActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity<List<String>> entity = (BaseEntity<List<String>>) object;
        activity.applyUploadedUrls(activity.imagesAdapter.getData(), list, entity.getData());
        // Submission follows the merge, so it runs only after the returned URLs are applied.
        RefundDetailsForSellerActivity.triggerSubmitRefund(activity);
    }
}
