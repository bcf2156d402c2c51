/*
 * Shows each video item as a cover image with rounded corners plus its like count, in one fixed
 * row layout.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;

import java.util.List;

public class FriendVideoListAdapter extends BaseQuickAdapter<VideoItemEntity, BaseViewHolder> {
    public FriendVideoListAdapter(@Nullable List<VideoItemEntity> data) {
        super(R.layout.rv_friend_video_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoItemEntity item) {
        // The corner radius is 5 dp, converted to pixels for the current screen density.
        ImageLoader.loadRoundedImage(mContext
                , item.getAbbrImg()
                , helper.getView(R.id.iv_friend_video_cover)
                , CommonUtils.dpToPx(mContext, 5.0F));
        // Appending "" turns the count into a String, so the CharSequence setText is used rather
        // than the overload that treats an int as a string resource id.
        helper.setText(R.id.tv_friend_video_info, item.getLikeCount() + "");
    }
}
