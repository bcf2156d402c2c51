/*
 * Binds the media grid used while composing a friend-circle post. Each non-null string is a media
 * path, shown as a square rounded thumbnail with a delete button and, for videos, a play icon. A
 * null entry acts as the add-image tile. The tile size is computed once from the screen width so
 * that three tiles share a row. Taps on the image and on the delete button reach the owner through
 * the child click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.GlideApp;
import app.util2.AppContext;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.FileUtils;

import java.util.List;

/**
 * 发布朋友圈
 */
public class SendFriendCircleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final DrawableTransitionOptions transitionOptions;
    public RequestOptions requestOptions;
    public final int itemSize;

    public SendFriendCircleAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.rv_send_friend_circle, data);
        // Worked example, assuming dpToPx multiplies by the display density: on a 1080 px screen
        // at density 3, 5dp is 15 px and 30dp is 90 px. That gives (1080 - 15*2 - 90) / 3 = 320 px
        // per tile, and integer division drops any remainder.
        itemSize = (MyApplication.screenWidth -
                CommonUtils.dpToPx(context, 5.0F) * 2 -
                CommonUtils.dpToPx(context, 30.0F)) / 3;
        requestOptions = new RequestOptions().centerCrop().override(itemSize, itemSize);
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The add tile hides both the delete and play overlays, because its view may have been
        // recycled from a media tile that showed them.
        if (item == null) {
            helper.setImageResource(R.id.iv_send_icon, R.drawable.select_image_btn);
            helper.setVisible(R.id.tv_send_delete, false);
            helper.setVisible(R.id.iv_video_play, false);
        } else {
            String mineType = SendFriendCircleActivity.getMimeType(item);
            // The play icon shows only when getMimeType returns a non-empty type containing
            // "video". Images and unknown types leave it hidden.
            helper.setVisible(R.id.iv_video_play, StringUtils.isNotEmpty((Object) mineType) && mineType.contains("video"));
            helper.setVisible(R.id.tv_send_delete, true);
            RoundedCorners roundedCorners = new RoundedCorners(5);
            CenterCrop centerCrop = new CenterCrop();
            // Loading goes through FileUtils.toUri(item). The size is fixed to itemSize on both
            // sides, and the image is center-cropped first and then given 5 px rounded corners,
            // with a cross-fade when it appears.
            GlideApp.with(mContext)
                    .load(FileUtils.toUri(item))
                    .override(itemSize, itemSize)//缩略图
                    .transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))
                    .transition(transitionOptions)
                    .into((ImageView) helper.getView(R.id.iv_send_icon));
        }
        helper.addOnClickListener(R.id.iv_send_icon, R.id.tv_send_delete);
    }
}
