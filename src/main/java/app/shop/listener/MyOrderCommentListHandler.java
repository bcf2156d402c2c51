/*
 * Runs after the comment images are uploaded. It merges the returned file entries into the image
 * adapter's data using the list captured at construction, then submits the comment.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.shop.activity.MyOrderCommentActivity;

import java.util.List;

public class MyOrderCommentListHandler extends ResponseObserver {
    public final MyOrderCommentActivity activity;
    /**
     * Captured when the upload starts and handed unchanged to applyUploadedUrls alongside the
     * server's file entries.
     */
    public final List list;

    public MyOrderCommentListHandler(MyOrderCommentActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity<List<FileEntity>> entity = (BaseEntity<List<FileEntity>>) object;
        activity.applyUploadedUrls(activity.imagesAdapter.getData(), list, entity.getData());
        // Submitting only after applyUploadedUrls means the submission runs once the uploaded file
        // data has been merged.
        MyOrderCommentActivity.performSubmit(activity);
    }
}
