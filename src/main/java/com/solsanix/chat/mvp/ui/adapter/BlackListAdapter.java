/*
 * Renders FriendEntity rows with the rv_black_list layout, showing each friend's nickname and
 * loading the avatar from the head-picture value.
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

public class BlackListAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    public BlackListAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_black_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
            // Both views are set on every bind, so a recycled row never shows the previous
            // friend's name or picture.
            helper.setText(R.id.tv_name, item.getNickName());
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_user_icon));
    }
}
