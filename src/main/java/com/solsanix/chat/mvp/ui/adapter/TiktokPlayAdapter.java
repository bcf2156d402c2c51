/*
 * Feeds a full-screen short-video list. Each bind queues the video in VideoCacheManager for
 * preloading, loads its cover and fills the title, music, like, comment, share, author and product
 * views. TiktokViewHolder looks up the child views once and tags itself on its item view, so code
 * holding only the view can get the holder back. When a row leaves the window, its preload task is
 * removed again using the same video path that was used to add it. Taps on the listed controls
 * reach the owner through the child click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.play.TikTokView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.image.ImageLoader;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.chat.base.video.play.cache.preload.manager.VideoCacheManager;
import app.chat.base.util.VideoTitleUtils;

import java.util.List;

import timber.log.Timber;

/**
 * 短视频播放适配器
 */
public class TiktokPlayAdapter extends BaseQuickAdapter<VideoItemEntity, TiktokPlayAdapter.TiktokViewHolder> {

    public TiktokPlayAdapter(@Nullable List<VideoItemEntity> data) {
        super(R.layout.rv_item_tik_tok, data);
    }

    @Override
    public void convert(@NonNull TiktokViewHolder helper, VideoItemEntity item) {
        // Preloading starts at bind time, so only rows the RecyclerView actually binds are queued.
        // Each task is keyed by video path and given the row's layout position.
        VideoCacheManager.getInstance(mContext).addPreloadTask(item.getVideoPath(), helper.getLayoutPosition());
        // The white placeholder covers the cover slot while the image loads, so a recycled row
        // does not flash the previous video's frame.
        Glide.with(mContext).load(CommonUtils.getFileUrl(item.getAbbrImg()))
                .placeholder(android.R.color.white)
                .into(helper.thumb);

        // title.setMovementMethodDefault() is called before the new title is set.
        helper.title.setMovementMethodDefault();
        helper.title.setText(VideoTitleUtils.buildTitle(item, helper.title));
        // Music info is shown only when both the title and the number are non-empty. Otherwise the
        // view is GONE, so an empty label takes no space.
        if (!StringUtils.isEmpty(item.getBgmTitle()) && !StringUtils.isEmpty(item.getBgmNo())) {
            helper.musicTitle.setVisibility(View.VISIBLE);
            helper.musicTitle.setText(item.getBgmTitle());
        } else {
            helper.musicTitle.setVisibility(View.GONE);
        }

        helper.musicTitle.setSelected(true);
        helper.likeText.setSelected(item.isAlreadyLike());
        // Concatenating with "" passes a String. A bare int would instead select setText(int),
        // which reads its argument as a string resource id.
        helper.likeText.setText(item.getLikeCount() + "");
        helper.commentText.setText(item.getCommentCount() + "");
        helper.forwardText.setText(item.getShareCount() + "");
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), helper.userIcon);
        helper.userName.setText(item.getNickName());
        helper.addOnClickListener(R.id.tv_music_title, R.id.tv_video_like, R.id.tv_video_comment, R.id
                .tv_video_forward, R.id.iv_user_icon, R.id.iv_back,R.id.tv_commodity_title);

        // The product title appears only for items that have an item number. It shows the shopping
        // title, not the item number itself.
        if (item.getItemNo() == null) {
            helper.commodityTitle.setVisibility(View.GONE);
        } else {
            helper.commodityTitle.setVisibility(View.VISIBLE);
            helper.commodityTitle.setText(item.getShoppingTitle());
        }

    }

    @Override
    public void remove(int position) {
        super.remove(position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TiktokViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Timber.d("onViewDetachedFromWindow 触发 %s", holder.getLayoutPosition());

        // 取消该条目的预加载
        if (holder.getLayoutPosition() > 0) {
            // This runs only for positions above 0. That excludes the first row and RecyclerView's
            // NO_POSITION (-1). The entity is read from mData at the holder's current layout
            // position, and its task is cancelled by video path.
            VideoItemEntity item = mData.get(holder.getLayoutPosition());
            VideoCacheManager.getInstance(holder.itemView.getContext()).removePreloadTask(item.getVideoPath());
        }
    }

    /**
     * Child views are looked up once per holder. All of them except container are searched inside
     * tikTokView, so those ids must sit within the TikTokView of rv_item_tik_tok.
     */
    public static class TiktokViewHolder extends BaseViewHolder {

        public TikTokView tikTokView;
        public FrameLayout container;
        public ImageView thumb;
        public ImageView playButton;
        public QMUISpanTouchFixTextView title;
        public TextView musicTitle;
        public View videoInfo;
        public ImageView userIcon;
        public TextView userName;
        public TextView likeText;
        public TextView commentText;
        public TextView forwardText;
        public TextView commodityTitle;

        public TiktokViewHolder(View view) {
            super(view);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = tikTokView.findViewById(R.id.iv_thumb);
            playButton = tikTokView.findViewById(R.id.play_btn);
            title = tikTokView.findViewById(R.id.tv_title);
            musicTitle = tikTokView.findViewById(R.id.tv_music_title);
            videoInfo = tikTokView.findViewById(R.id.v_video_info);
            userIcon = tikTokView.findViewById(R.id.iv_user_icon);
            userName = tikTokView.findViewById(R.id.tv_user_name);
            likeText = tikTokView.findViewById(R.id.tv_video_like);
            commentText = tikTokView.findViewById(R.id.tv_video_comment);
            forwardText = tikTokView.findViewById(R.id.tv_video_forward);

            //商品
            commodityTitle = tikTokView.findViewById(R.id.tv_commodity_title);
            container = itemView.findViewById(R.id.container);
            // Storing the holder as the item view's tag lets code that only has the itemView reach
            // these fields without calling findViewById again.
            itemView.setTag(this);
        }
    }

}
