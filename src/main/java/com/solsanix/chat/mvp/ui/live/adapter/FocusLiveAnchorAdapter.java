/*
 * Binds each live room in the list to a cell showing the anchor's avatar thumbnail and name; the
 * layout is fixed and the data list comes from the constructor.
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

/**
 * The followed anchors who are live, as a row of avatars with names above the video list.
 */
public class FocusLiveAnchorAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public FocusLiveAnchorAdapter(List<LiveBean> data) {
        super(R.layout.rv_focus_live_anchor, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveBean item) {
        // Uses the avatar loader on the room's avatar thumbnail, not on a full-size picture.
        ImageLoader.loadAvatar(mContext, item.getAvatarThumb(), (ImageView) helper.getView(R.id.iv_anchor_icon));
        helper.setText(R.id.tv_anchor_name, item.getUserNiceName());
    }
}
