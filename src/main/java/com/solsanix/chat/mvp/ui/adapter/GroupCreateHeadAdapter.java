/*
 * Shows each member as an avatar alone, loaded from its head picture into civ_user_icon, with no
 * text and no click targets.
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

/**
 * @Des 创建群聊后显示头像
 */
public class GroupCreateHeadAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    public GroupCreateHeadAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_group_create_head, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        ImageView imageView = helper.getView(R.id.civ_user_icon);
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), imageView);
    }
}
