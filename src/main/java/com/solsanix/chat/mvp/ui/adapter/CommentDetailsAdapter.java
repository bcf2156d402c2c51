/*
 * Binds CommentEntity items to rv_friend_circle_comment rows. CommentViewHolder finds its child
 * views once when it is created, and convert reaches them through static getters. Each bind sets
 * the name, time and distance, the span content, the age tag and its sex-based background, the
 * like state and count, and the avatar. It then registers child-click ids so the host's
 * child-click listener receives taps.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.CommentEntity;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.chat.sync.ChatUtils;

import java.util.Date;
import java.util.List;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentEntity, CommentDetailsAdapter.CommentViewHolder> {
    public CommentDetailsAdapter(@Nullable List<CommentEntity> data) {
        super(R.layout.rv_friend_circle_comment, data);
    }

    /**
     * Static nested holder whose fields are assigned once in the constructor and reused for every
     * item bound to that view.
     */
    static class CommentViewHolder extends BaseViewHolder {
        public CommentViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_comment_user_icon);
            userName = view.findViewById(R.id.tv_comment_user_name);
            content = view.findViewById(R.id.tv_comment_content);
            innerContent = view.findViewById(R.id.tv_inner_comment_content);
            timeDistance = view.findViewById(R.id.tv_comment_time_distance_read);
            likeText = view.findViewById(R.id.tv_comment_like);
            sexAge = view.findViewById(R.id.tv_comment_user_sex_age);

        }

        public ImageView avatar;
        public TextView userName;
        public QMUISpanTouchFixTextView content;
        public TextView innerContent;
        public TextView timeDistance;
        public TextView likeText;
        public TextView sexAge;

        /**
         * Each getter returns the cached field of the given holder. The field is null if the
         * layout lacks the matching id.
         */
        public static ImageView getAvatar(CommentViewHolder helper) {
            return helper.avatar;
        }

        public static TextView getUserName(CommentViewHolder helper) {
            return helper.userName;
        }

        public static QMUISpanTouchFixTextView getContent(CommentViewHolder helper) {
            return helper.content;
        }

        public static TextView getInnerContent(CommentViewHolder helper) {
            return helper.innerContent;
        }

        public static TextView getTimeDistance(CommentViewHolder helper) {
            return helper.timeDistance;
        }

        public static TextView getLikeText(CommentViewHolder helper) {
            return helper.likeText;
        }

        public static TextView getSexAge(CommentViewHolder helper) {
            return helper.sexAge;
        }
    }


    @Override
    public void convert(@NonNull CommentViewHolder helper, CommentEntity item) {
        // The row at layout position 0 gets the hue_ffffff background. Every other row gets color
        // 0, which is fully transparent and also resets a recycled row.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundColor(R.id.cl_comment, ContextCompat.getColor(mContext, R.color.hue_ffffff));
        } else {
            helper.setBackgroundColor(R.id.cl_comment, 0);
        }
        CommentViewHolder.getUserName(helper).setText(item.getNickName());
        CommentViewHolder.getTimeDistance(helper).setText(String.format("%s · %s", ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false), item.getDistance()));
        // The span is built against the same TextView it is set on. QMUISpanTouchFixTextView with
        // setMovementMethodDefault lets spans inside the text take taps, and
        // setNeedForceEventToParent passes touches on to the parent row.
        CommentViewHolder.getContent(helper).setText(item.getInnerDetailsCommentSpan(CommentViewHolder.getContent(helper)));
        CommentViewHolder.getContent(helper).setMovementMethodDefault();
        CommentViewHolder.getContent(helper).setNeedForceEventToParent(true);
        // The age goes through CommonUtils.padNumber before display.
        CommentViewHolder.getSexAge(helper).setText(CommonUtils.padNumber(item.getAge()));
        CommentViewHolder.getLikeText(helper).setSelected(item.isAlreadyLike());

        // This is the time text the row ends up with: the formatted creation time, a middle dot,
        // then the distance with a km suffix. For example, a distance of 3 gives "<time> · 3km".
        CommentViewHolder.getTimeDistance(helper).setText(
                String.format("%s · %skm",
                        ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false),
                        item.getDistance())
        );
        // A sex value of 0 selects person_info_age_femail; any other value selects
        // person_info_age_mail.
        CommentViewHolder.getSexAge(helper).setBackground(
                ContextCompat.getDrawable(mContext, item.getSex() == 0 ?
                        R.drawable.person_info_age_femail : R.drawable.person_info_age_mail));

        // The inner comment view is always GONE here, even though its id is registered for clicks
        // below.
        CommentViewHolder.getInnerContent(helper).setVisibility(View.GONE);

        ImageLoader.loadAvatar(
                mContext,
                item.getHeadpicImg(),
                CommentViewHolder.getAvatar(helper));

        CommentViewHolder.getLikeText(helper).setSelected(item.isAlreadyLike());
        // A count of zero or less clears the text, leaving only the selected state. For example, 5
        // likes shows "5".
        if (item.getLikeAmount() <= 0) {
            CommentViewHolder.getLikeText(helper).setText("");
        } else {
            CommentViewHolder.getLikeText(helper).setText(item.getLikeAmount() + "");
        }

        // Taps on these four ids reach the host's item-child click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.cl_comment,
                R.id.iv_comment_user_icon,
                R.id.tv_inner_comment_content,
                R.id.tv_comment_like);


    }
}
