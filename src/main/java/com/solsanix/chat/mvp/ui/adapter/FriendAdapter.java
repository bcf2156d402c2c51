/*
 * Binds each friend entry to a row by showing its display name in the text view with the tvCity id
 * and loading its avatar image.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {

    public FriendAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_item_friend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        helper.setText(R.id.tvCity, item.getShowName());
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.ivAvatar));
    }
}
