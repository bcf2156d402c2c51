/*
 * Binds the comment section of a post: a title row (type 2) showing the title with the comment
 * count, and comment rows (type 0). A comment row shows avatar, name, content span, time and
 * distance, an age badge whose background depends on sex, the like state and count, and an
 * optional quoted inner comment. Item types other than 0 and 2 get nothing from convert. Row taps,
 * avatar, inner comment and like are reported through the adapter's child-click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.CommentEntity;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.util2.CommonUtils;
import app.image.ImageLoader;
import app.chat.sync.ChatUtils;

import java.util.Date;
import java.util.List;

public class ConditionCommentAdapter extends BaseMultiItemQuickAdapter<CommentEntity, ConditionCommentAdapter.CommentViewHolder> {

    public ConditionCommentAdapter(List<CommentEntity> data) {
        super(data);

        // The numbers here must match the cases in convert. Type 2 is the header row and type 0 is
        // an ordinary comment.
        addItemType(2, R.layout.rv_friend_circle_comment_title);
        addItemType(0, R.layout.rv_friend_circle_comment);
    }

    @Override
    public void convert(@NonNull CommentViewHolder helper, CommentEntity entity) {


        switch (entity.getItemType()) {
            case 2:
                // Uses full-width parentheses. For example, a title "Comments" with a count of 5
                // shows "Comments（5）".
                helper.setText(R.id.tv_comment_title, String.format("%s（%s）", entity.getTitle(), entity.getCommentCount()));
                break;
            case 0:
                // The content span is built against this view. Forcing events to the parent lets a
                // tap on the text also count as a tap on the row.
                helper.getContentView().setText(entity.getContentSpan(helper.getContentView()));
                helper.getContentView().setNeedForceEventToParent(true);
                helper.getContentView().setMovementMethodDefault();
                helper.getNameView().setText(entity.getNickName());
                helper.getTimeDistanceView().setText(String.format("%s · %s", ChatUtils.formatTimeAuto(mContext, new Date(entity.getCreated()), false), entity.getDistance()));
                helper.getLikeView().setSelected(entity.isAlreadyLike());

                helper.getSexAgeView().setText(CommonUtils.padNumber(entity.getAge()));
                helper.getTimeDistanceView().setText(String.format("%s · %skm", ChatUtils.formatTimeAuto(mContext, new Date(entity.getCreated()), false), entity.getDistance()));
                helper.getSexAgeView().setBackground(ContextCompat.getDrawable(mContext, entity.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail));

                // A null inner span means there is no quoted reply, so the view is removed instead
                // of left showing an old row's text.
                if (entity.getInnerCommentContentSpan() != null) {
                    helper.getInnerContentView().setText(entity.getInnerCommentContentSpan());
                    helper.getInnerContentView().setVisibility(View.VISIBLE);
                } else {
                    helper.getInnerContentView().setVisibility(View.GONE);
                }


                ImageLoader.loadAvatar(mContext, entity.getHeadpicImg(), helper.getAvatarView());
                helper.getLikeView().setSelected(entity.isAlreadyLike());
                // A count of zero or less shows an empty label rather than "0". Any positive count
                // is shown as its number.
                if (entity.getLikeAmount() <= 0) {
                    helper.getLikeView().setText("");

                } else {
                    helper.getLikeView().setText(entity.getLikeAmount() + "");
                }
                helper.addOnClickListener(R.id.cl_comment, R.id.iv_comment_user_icon, R.id.tv_inner_comment_content, R.id.tv_comment_like);
                break;

        }


    }

    /**
     * Holds the comment-row child views. For the title layout these lookups return null, which is
     * why type 2 binds only through setText by id.
     */
    static class CommentViewHolder extends BaseViewHolder {
        public TextView nameView;
        public TextView sexAgeView;
        public QMUISpanTouchFixTextView contentView;
        public TextView timeDistanceView;
        public TextView likeView;
        public TextView innerContentView;

        public ImageView avatarView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_comment_user_icon);
            nameView = itemView.findViewById(R.id.tv_comment_user_name);
            contentView = itemView.findViewById(R.id.tv_comment_content);
            innerContentView = itemView.findViewById(R.id.tv_inner_comment_content);

            timeDistanceView = itemView.findViewById(R.id.tv_comment_time_distance_read);
            likeView = itemView.findViewById(R.id.tv_comment_like);
            sexAgeView = itemView.findViewById(R.id.tv_comment_user_sex_age);
        }

        public QMUISpanTouchFixTextView getContentView() {
            return contentView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimeDistanceView() {
            return timeDistanceView;
        }

        public TextView getLikeView() {
            return likeView;
        }

        public TextView getSexAgeView() {
            return sexAgeView;
        }

        public TextView getInnerContentView() {
            return innerContentView;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }
    }
}
