/*
 * Binds live rooms to cards: the anchor's avatar thumbnail as a rounded cover, with the anchor
 * name and the room title.
 */
package com.solsanix.chat.mvp.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;

import app.image.ImageLoader;

import java.util.List;

/** Live rooms as cards: the anchor's picture with rounded corners, name and title. */
public class LiveItemAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    /**
     * Corner radius in pixels, fixed for the adapter's life; LiveClassActivity passes 12 dp
     * converted with dpToPx.
     */
    public final int mRadius;

    public LiveItemAdapter(List<LiveBean> data, int radius) {
        super(R.layout.item_live_anchor, data);
        mRadius = radius;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveBean item) {
        // The cover is the avatar thumbnail, since LiveBean holds no separate cover image.
        ImageLoader.loadRoundedImage(mContext, item.getAvatarThumb(), (ImageView) helper.getView(R.id.iv_live_cover), mRadius);
        helper.setText(R.id.tv_live_name, item.getUserNiceName());
        helper.setText(R.id.tv_live_title, item.getTitle());
    }
}
