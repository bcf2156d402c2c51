/*
 * Binds video entries to one row layout showing a cover, the uploader's avatar and one info line.
 * The info line's content depends on displayType, which is fixed when the adapter is created: 1
 * shows creation time, 2 the like count with a like icon, and 3 the distance in km. Cover and
 * avatar taps go to the adapter's child-click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;

import app.chat.sync.ChatUtils;
import app.util2.CommonUtils;
import app.image.ImageLoader;

import java.util.Date;
import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemEntity, BaseViewHolder> {




    /**
     * Read on every bind, so changing it later affects only rows bound afterwards. Any value other
     * than 1, 2 or 3 leaves the info text as the layout or an earlier bind left it.
     */
    public int displayType;


    public VideoListAdapter(@Nullable List<VideoItemEntity> data, int displayType) {
        super(R.layout.rv_video_list, data);
        this.displayType = displayType;

    }


    @Override

    public void convert(@NonNull BaseViewHolder helper, VideoItemEntity item) {
        // The 5dp corner radius is converted to pixels for the current screen density.
        ImageLoader.loadRoundedImage(mContext, item.getAbbrImg(), (ImageView) helper.getView(R.id.iv_video_cover), CommonUtils.dpToPx(mContext, 5f));
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_video_user_icon));
        TextView videoInfoTv = helper.getView(R.id.tv_video_info);

        switch (displayType) {
            //普通  时间
            case 1:

                videoInfoTv.setText(ChatUtils.formatTimeAuto(mContext, new Date(item.getCreated()), false));

                break;
            // 喜欢
            case 2:
                // Rows are recycled, so the left drawable is created only the first time a view is
                // bound here; later binds reuse it. Bounds are set by hand because
                // setCompoundDrawables draws with the bounds the drawable already has. The padding
                // of 20 is in pixels.
                if (videoInfoTv.getCompoundDrawables()[0] == null) {

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_select_like);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    videoInfoTv.setCompoundDrawablePadding(20);
                    videoInfoTv.setCompoundDrawables(drawable, null, null, null);
                }
                // Selected marks whether the current user already liked this video. The count is
                // turned into a string so setText does not treat it as a resource id.
                videoInfoTv.setSelected(item.isAlreadyLike());
                videoInfoTv.setText(item.getLikeCount()+"");

                break;

            case 3:
                if (videoInfoTv.getCompoundDrawables()[0] == null) {

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_list_distance);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    videoInfoTv.setCompoundDrawablePadding(20);
                    videoInfoTv.setCompoundDrawables(drawable, null, null, null);
                }
                // The distance is printed as returned with a km suffix, so a value of 3.2 shows as
                // 3.2km; no rounding is done here.
                videoInfoTv.setText(item.getDistance()+"km");

                break;
        }

        helper.addOnClickListener(R.id.iv_video_cover, R.id.iv_video_user_icon);
    }
}
