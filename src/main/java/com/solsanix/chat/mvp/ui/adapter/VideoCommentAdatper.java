/*
 * Binds a flat list of comment entries to three row layouts: top-level comments, replies, and a
 * toggle row that expands or collapses replies. Each entry's item type picks the layout. The
 * constructor registers the type-to-layout map, and convert fills whichever row the library asks
 * it to bind. Taps are not handled here; clickable child views are registered with the adapter, so
 * a listener set on it decides what avatar, row, like or toggle taps do.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.chat.sync.ChatUtils;
import app.image.ImageLoader;

import java.util.Date;
import java.util.List;

public class VideoCommentAdatper extends BaseMultiItemQuickAdapter<VideoCommentItemEntity, BaseViewHolder> {

    /**
     * Values returned by each entry's getItemType; the constructor maps each one to its own
     * layout.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_MORE = 2;

    public VideoCommentAdatper(List<VideoCommentItemEntity> list) {
        super(list);
        addItemType(TYPE_PARENT, R.layout.rv_video_comment_p);
        addItemType(TYPE_CHILD, R.layout.rv_video_comment_c);
        addItemType(TYPE_MORE, R.layout.rv_video_comment_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoCommentItemEntity item) {
        // The parent and child branches fill the same kinds of fields from differently named view
        // ids. A type value outside these three binds nothing.
        switch (item.getItemType()) {
            case TYPE_PARENT:
                ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_comment_user_icon));
                // setGone shows the author tag only when isAuthorComment is true and removes it
                // from the layout otherwise. The like count is turned into a string because an int
                // passed to setText would be read as a string resource id.
                helper.setText(R.id.tv_comment_user_name, item.getNickName())
                        .setGone(R.id.tv_comment_user_owner, item.isAuthorComment())
                        .setText(R.id.tv_comment_content, item.getShowSpannableString((TextView) helper.getView(R.id.tv_comment_content)))
                        .setText(R.id.tv_comment_time, ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false))
                        .setText(R.id.tv_comment_like_count, item.getLikeAmount() + "");
                QMUISpanTouchFixTextView commentContentView = helper.getView(R.id.tv_comment_content);
                // Makes the spans in the comment text tappable while forcing other touches up to
                // the parent, so tapping plain text still reaches the row's click handling.
                commentContentView.setMovementMethodDefault();
                commentContentView.setNeedForceEventToParent(true);
                // Selected state mirrors whether the current user already liked the comment, so
                // the icon can switch with it.
                helper.getView(R.id.iv_comment_like).setSelected(item.isAlreadyLike());

                // These ids are reported through the adapter's child-click listener. The row
                // container is included so a tap anywhere on the comment is reported.
                helper.addOnClickListener(R.id.iv_comment_user_icon, R.id.cl_video_comment, R.id.iv_comment_like);
                break;
            case TYPE_CHILD:
                ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_c_comment_user_icon));
                // Replies show a name built by the entry with the context, not the plain nickname
                // used for top-level comments.
                helper.setText(R.id.tv_c_comment_user_name, item.getInnerShowName(mContext))
                        .setGone(R.id.tv_c_comment_user_owner, item.isAuthorComment())
                        .setText(R.id.tv_c_comment_content, item.getShowSpannableString((TextView) helper.getView(R.id.tv_c_comment_content)))
                        .setText(R.id.tv_c_comment_time, ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false))
                        .setText(R.id.tv_c_comment_like_count, item.getLikeAmount() + "");
                QMUISpanTouchFixTextView commentContentView2 = helper.getView(R.id.tv_c_comment_content);
                commentContentView2.setMovementMethodDefault();
                commentContentView2.setNeedForceEventToParent(true);
                helper.getView(R.id.iv_c_comment_like).setSelected(item.isAlreadyLike());

                helper.addOnClickListener(R.id.iv_c_comment_user_icon, R.id.cl_video_c_comment, R.id.iv_c_comment_like);

                break;
            case TYPE_MORE:
                // The toggle row has two states. When more replies can be loaded, it shows the
                // watch-all text formatted with getShowMoreIndex and is selected. Otherwise it
                // shows the close text and is deselected, so the same row also serves as the
                // collapse control.
                if (item.isLoadMore()) {
                    helper.setText(R.id.tv_comment_more_click, String.format(mContext.getString(R.string.watch_all_comment), item.getShowMoreIndex()));
                    helper.getView(R.id.tv_comment_more_click).setSelected(true);
                } else {
                    helper.setText(R.id.tv_comment_more_click, R.string.close_comment);
                    helper.getView(R.id.tv_comment_more_click).setSelected(false);
                }

                // Only the outer container is registered, so taps on the text inside it are
                // reported under the container's id.
                helper.addOnClickListener(R.id.ll_video_comment_more);
                break;
        }

    }
}
