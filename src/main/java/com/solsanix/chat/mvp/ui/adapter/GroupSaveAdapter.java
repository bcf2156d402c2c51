/*
 * Lists saved groups, each row showing the group picture through the avatar loader and the group
 * name.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.SaveGroupEntity;

import app.image.ImageLoader;

import java.util.List;

/**
 * @Des 保存群到通讯录列表
 */
public class GroupSaveAdapter extends BaseQuickAdapter<SaveGroupEntity, BaseViewHolder> {
    public GroupSaveAdapter(@Nullable List<SaveGroupEntity> data) {
        super(R.layout.rv_group_save, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SaveGroupEntity item) {
        ImageView imageView = helper.getView(R.id.civ_user_icon);
        // The group's profile picture is loaded with the same loader as user avatars.
        ImageLoader.loadAvatar(mContext, item.getProfilePic(), imageView);
        helper.setText(R.id.tv_group_name, item.getGroupName());
    }
}
