/*
 * After the image upload request succeeds, matches the returned URLs to the adapter's images with
 * bindUploadedUrls and then submits the refund. The refund request is sent only after the URLs are
 * bound.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ReturnDetailsActivity;

import java.util.List;

public class ReturnDetailsSaveHandler extends ResponseObserver {

    public final ReturnDetailsActivity activity;
    /**
     * Raw list passed to bindUploadedUrls alongside the adapter data and the URLs from the
     * response.
     */
    public final List list;

    public ReturnDetailsSaveHandler(ReturnDetailsActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity baseEntity = (BaseEntity) data;
        // The response payload is cast to List.
        activity.bindUploadedUrls(activity.imagesAdapter.getData(), list, (List) baseEntity.getData());
        ReturnDetailsActivity.accessSubmitRefund(activity);
    }
}
