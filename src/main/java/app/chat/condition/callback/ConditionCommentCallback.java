/*
 * Applies the server's reply to a newly posted comment on a moment's detail screen, so the list
 * updates without a reload. The response data is read as a CommentEntity. If the activity has a
 * reply position, the comment is filled in with the current user's details and put at the front of
 * the target comment's inner replies. Otherwise it is inserted as a top-level comment just below
 * the header item. Both paths then clear the reply position, raise the moment's comment count,
 * rebind the header view, hide both keyboards and post an EventBus message carrying a copy of the
 * moment.
 */
package app.chat.condition.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;
import app.util2.CommonUtils;

/**
 * 发表评论请求成功后的处理逻辑
 */

public class ConditionCommentCallback extends ResponseObserver {

    /**
     * The detail activity whose input field, adapter, moment and reply position this callback
     * reads and changes, through the activity's static accessors.
     */
    public final ConditionDetailsActivity activity;
    //创建构造方法
    public ConditionCommentCallback(ConditionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity commentEntityBaseEntity = (BaseEntity) o;
        // A response without data leaves the screen exactly as it was, including the hint and the
        // reply position.
        if (commentEntityBaseEntity.getData() == null) {
            return;
        }
        CommentEntity commentEntity = (CommentEntity) commentEntityBaseEntity.getData();
        // Clears any reply hint that is still showing in the input field.
        activity.mEditText.setHint("");
        String content = commentEntity.getContent();
        CommonUtils.identityText(content);
        commentEntity.setContent(content);
        // A non-null reply position is the adapter index of the comment being answered; null means
        // a top-level comment.
        if (ConditionDetailsActivity.getReplyPosition(activity) != null) {//回复评论
            CommentEntity commentEnity = ConditionDetailsActivity.getComments(activity).get(ConditionDetailsActivity.getReplyPosition(activity));
            // The returned comment is completed locally: the time is now, the distance is "0.00"
            // and the author fields come from CommonEntity's current user, while the reply-to
            // fields are copied from the target comment.
            commentEntity.setCreated(System.currentTimeMillis());
            commentEntity.setDistance("0.00");
            commentEntity.setMomentNo(ConditionDetailsActivity.getMoment(activity).getMomentNo());
            commentEntity.setNickName(CommonEntity.getInstance().getUser().getName());
            commentEntity.setReplyNickName(commentEnity.getNickName());
            commentEntity.setReplyUserNo(commentEnity.getUserNo());
            commentEntity.setSex(CommonEntity.getInstance().getUser().getSex());
            commentEntity.setUserNo(CommonEntity.getInstance().getUserNo());
            // Creates the inner list on the first reply, so the insert below has a list to add to.
            if (commentEnity.getInnercommentList() == null) {
                commentEnity.setInnercommentList(new ArrayList<>());
            }
            // Index 0 puts the newest reply first in the target's reply list.
            commentEnity.getInnercommentList().add(0, commentEntity);

            commentEnity.setInnercommentAmount(commentEnity.getInnercommentAmount() + 1);//回复数量加1
            // Rebuilds the target's displayed reply block from the updated list and count, before
            // its row is refreshed.
            commentEnity.buildInnerComment(ConditionDetailsActivity.getActivity19(activity));
            //更新被回复的item
            ConditionDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(ConditionDetailsActivity.getReplyPosition(activity));
            //更新评论区的数量
            CommentEntity headerCommentEntity = ConditionDetailsActivity.getCommentAdapter(activity).getItem(0);
            if (null != headerCommentEntity) {
                headerCommentEntity.setCommentCount(headerCommentEntity.getCommentCount() + 1);
                ConditionDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(0);
            }
        } else {
            //是否是第一条评论
            ConditionDetailsActivity.processComment(activity, commentEntity);
            // An empty adapter has no header yet, so two items are added: a header (count 1,
            // itemType 2) and then the comment.
            if (ConditionDetailsActivity.getCommentAdapter(activity).getData().size() <= 0) {
                CommentEntity headerCommentEntity = new CommentEntity();
                headerCommentEntity.setTitle(activity.getString(R.string.most_new_comment));
                headerCommentEntity.setCommentCount(1);
                headerCommentEntity.setItemType(2);
                //本地add, 最新评论为本条评论,需设置评论mNo为本条评论mNo
                ConditionDetailsActivity.setLastCommentNo(activity, commentEntity.getCommentNo());
                ConditionDetailsActivity.getCommentAdapter(activity).addData(headerCommentEntity); //添加 最新评论
                ConditionDetailsActivity.getCommentAdapter(activity).addData(commentEntity); //添加评论之后,没有更多评论, 不后展示 最其他评论Item
                // The new comment is the only one present, so load-more is switched off.
                ConditionDetailsActivity.getCommentAdapter(activity).setEnableLoadMore(false);
            } else {
                CommentEntity headerCommentEntity = ConditionDetailsActivity.getCommentAdapter(activity).getItem(0);//查看最新评论是否为空
                if (null != headerCommentEntity) {
                    headerCommentEntity.setCommentCount(headerCommentEntity.getCommentCount() + 1);//更新最新评论 数量
                }
                ConditionDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(0);
                // Index 1 puts the new comment directly under the header at index 0, ahead of the
                // older comments.
                ConditionDetailsActivity.getCommentAdapter(activity).addData(1, commentEntity);
            }
        }
        // Cleared on both paths, so the next send counts as a top-level comment unless a reply
        // target is picked again.
        ConditionDetailsActivity.setReplyPosition(activity, null);
        //评论数加1
        ConditionDetailsActivity.getMoment(activity).setCommentCount((1 + ConditionDetailsActivity.getMoment(activity).getCommentCount()));//更新评论数量
        // Rebinding the header view shows the raised moment-level count.
        ConditionDetailsActivity.getHeaderView(activity).bindData(ConditionDetailsActivity.getMoment(activity));
        ConditionDetailsActivity.getEmotionKeyboard(activity).hideEmotionLayout(false);
        ConditionDetailsActivity.getEmotionKeyboard(activity).hideKeyboard();
        // 发出通知，通知外界我评论了
        EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.comment, new Gson()
                .fromJson(new Gson().toJson(ConditionDetailsActivity.getMoment(activity)), FriendCircleBean.class), ConditionDetailsActivity.class.getSimpleName()));

    }
}
