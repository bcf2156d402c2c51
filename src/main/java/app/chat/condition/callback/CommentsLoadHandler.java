/*
 * Handles one page of comments for the moment details screen. It first sets the load-more status
 * from the page size, then appends the page to the adapter, inserting a title row on top at the
 * first non-empty load. It copies the moment's comment count, like count and like state from the
 * response into the shared moment bean. It posts on EventBus only when a count changed, and
 * rebinds the header.
 */
package app.chat.condition.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

/**
 * 评论列表获取观察者
 */
public class CommentsLoadHandler extends ResponseObserver {
    public final ConditionDetailsActivity activity;

    public CommentsLoadHandler(ConditionDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        BaseEntity<FriendCircleBean> entity = (BaseEntity<FriendCircleBean>) obj;

        //是不是有下一页
        if (entity.getData() != null
                && entity.getData().getCommentList() != null
                && entity.getData().getCommentList().size() >= ConditionDetailsActivity.getPageSize(activity)) {
            // A page at least as long as the page size sets status 0; a shorter or missing list
            // sets 1. With a page size of 20, 20 comments give 0 and 19 give 1.
            ConditionDetailsActivity.setLoadMoreStatus(activity, 0);
        } else {
            ConditionDetailsActivity.setLoadMoreStatus(activity, 1);
        }
        // An empty or missing list leaves the adapter, counts, like state and header unchanged.
        if (entity.getData() != null
                && entity.getData().getCommentList() != null
                && entity.getData().getCommentList().size() > 0) {
            List<CommentEntity> commentList = entity.getData().getCommentList();
            ConditionDetailsActivity.prepareCommentList(activity, commentList);
            // The last item's comment number is saved on the activity, read after
            // prepareCommentList has run on the list.
            ConditionDetailsActivity.setLastCommentNo(activity, commentList.get(commentList.size() - 1).getCommentNo());
            // Only an empty adapter, the first filled page, gets a type 2 title row at index 0
            // holding the current count. CommentDeleteHandler later updates that row's count.
            if (ConditionDetailsActivity.getCommentAdapter(activity).getData().size() == 0) {
                CommentEntity commentEntity = new CommentEntity();
                commentEntity.setItemType(2);
                commentEntity.setTitle(activity.getString(R.string.most_new_comment));
                commentEntity.setCommentCount(ConditionDetailsActivity.getCircleBean(activity).getCommentCount());
                commentList.add(0, commentEntity);
            }
            ConditionDetailsActivity.getCommentAdapter(activity).addData(commentList);
            // The moment is broadcast only when a count differs, so pages with unchanged counts
            // post nothing.
            if (ConditionDetailsActivity.getCircleBean(activity).getCommentCount() != entity.getData().getCommentCount()
                    || ConditionDetailsActivity.getCircleBean(activity).getLikeCount() != entity.getData().getLikeCount()) {
                ConditionDetailsActivity.getCircleBean(activity).setCommentCount(entity.getData().getCommentCount());
                ConditionDetailsActivity.getCircleBean(activity).setLikeCount(entity.getData().getLikeCount());
                EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.comment
                        , ConditionDetailsActivity.getCircleBean(activity)
                        , ConditionDetailsActivity.class.getSimpleName()));
            }
            // The like state is copied on every non-empty page, whether or not the counts changed.
            ConditionDetailsActivity.getCircleBean(activity).setAlreadyLike(entity.getData().isAlreadyLike());
            ConditionDetailsActivity.getHeaderView(activity).bindData(ConditionDetailsActivity.getCircleBean(activity));
        }
    }
}
