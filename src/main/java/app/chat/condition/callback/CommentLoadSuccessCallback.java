/*
 * Applies a loaded comment and its inner comments to the comment-details screen. A null stored
 * last inner-comment number marks a first load. A first load rebuilds the head comment's inner
 * list and sets the adapter data to the head row plus the inner rows. Otherwise the inner comments
 * are only appended. Afterwards the page flag is set and the last row's inner-comment number is
 * stored for the next call.
 */
package app.chat.condition.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;

import app.network.ResponseObserver;
import app.util2.CommonUtils;

import java.util.ArrayList;

public class CommentLoadSuccessCallback extends ResponseObserver {
    public final CommentDetailsActivity activity;

    public CommentLoadSuccessCallback(CommentDetailsActivity activity) {

        this.activity = activity;
    }

    /**
     * 当请求访问后台成功时被调用。
     */
    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity obj = (BaseEntity) o;
        if (obj.getData() == null) {
            // A response without data changes nothing, including the paging state.
            return;
        }
        CommentEntity serviceComment = (CommentEntity) obj.getData();
        String comment11 = serviceComment.getContent();
        CommonUtils.identityText(comment11);
        serviceComment.setContent(comment11);
        // The inner list may be null, so each use of it below is guarded.
        if (serviceComment.getInnercommentList() != null) {
            for (CommentEntity comments : serviceComment.getInnercommentList()) {
                String s = comments.getContent();
                CommonUtils.identityText(s);
                comments.setContent(s);
            }
        }
        // A non-null value means rows are already shown, so only the new inner comments are
        // appended.
        if (CommentDetailsActivity.getLastInnercommentNo(activity) != null) {
            if (serviceComment.getInnercommentList() != null) {
                CommentDetailsActivity.getAdapter(activity).addData(serviceComment.getInnercommentList());
            }
        } else {
            // The shared head comment's inner list is cleared and refilled from the server copy.
            // commentCount is then set from its size.
            CommentDetailsActivity.getComment(activity).getInnercommentList().clear();
            if (serviceComment.getInnercommentList() != null) {
                CommentDetailsActivity.getComment(activity).getInnercommentList().addAll(serviceComment.getInnercommentList());
            }
            CommentDetailsActivity.getComment(activity).setCommentCount(CommentDetailsActivity.getComment(activity).getInnercommentList().size());

            // The fresh list puts the server head comment at index 0, which keeps the layout of
            // row 0 as head and later rows as inner comments.
            CommentDetailsActivity.setComments(activity, new ArrayList<>());
            CommentDetailsActivity.getComments(activity).add(serviceComment);
            if (serviceComment.getInnercommentList() != null) {
                CommentDetailsActivity.getComments(activity).addAll(serviceComment.getInnercommentList());
            }
            CommentDetailsActivity.getAdapter(activity).setNewData(CommentDetailsActivity.getComments(activity));

        }
        // Example: with a page size of 10, a response of 10 inner comments sets page 0, and a
        // response of 4 or none sets page 1.
        if (serviceComment.getInnercommentList() != null && serviceComment.getInnercommentList().size() >= CommentDetailsActivity.getPageSize(activity)) {
            CommentDetailsActivity.setPage(activity, 0);
        } else {
            CommentDetailsActivity.setPage(activity, 1);
        }
        // After a first load with no inner comments, the last row is the head itself, so the
        // head's innercommentNo is stored.
        CommentDetailsActivity.setLastInnercommentNo(activity, CommentDetailsActivity.getAdapter(activity).getData().get(CommentDetailsActivity.getAdapter(activity).getData().size() - 1).getInnercommentNo());
    }
}
