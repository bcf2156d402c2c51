/*
 * Binds each live class to a cell with its thumb loaded as an image and its name as text, using
 * the item_live_class layout.
 */
package com.solsanix.chat.mvp.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.bean.LiveClassBean;

import app.image.ImageLoader;

import java.util.List;

/** The classes of live rooms, each its icon over its name. */
public class LiveHomeClassAdapter extends BaseQuickAdapter<LiveClassBean, BaseViewHolder> {

    public LiveHomeClassAdapter(List<LiveClassBean> data) {
        super(R.layout.item_live_class, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveClassBean item) {
        // Loads the class thumb as a plain image, with none of the avatar or rounding handling.
        ImageLoader.loadImageUrl(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_class_icon));
        helper.setText(R.id.tv_class_name, item.getName());
    }
}
