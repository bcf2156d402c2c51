/*
 * Shows each invited member as an avatar with the nickname below or beside it, with no click
 * targets registered.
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
 * @Des 邀请群聊时显示头像
 */
public class GroupInviteHeadAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    public GroupInviteHeadAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_group_invite_head, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        ImageView imageView = helper.getView(R.id.iv_user_icon);
        // The avatar is loaded by ImageLoader.loadAvatar from the entity's head picture; the name
        // comes straight from getNickName.
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), imageView);
        helper.setText(R.id.tv_user_name, item.getNickName());
    }
}
