/*
 * Lists a group's blacklist, where a null user number marks the row that adds a new entry. Real
 * entries show a name and avatar and always carry a delete icon, and taps go to the child click
 * callback.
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
 * @Des 群组设置黑名单
 */
public class GroupBlackSetAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {

    public GroupBlackSetAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_group_black_set, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        if (item.getUserNo() == null) {
            // On the add row the delete icon is made invisible but keeps its space, and the whole
            // row is clickable.
            helper.setImageResource(R.id.iv_user_icon, R.drawable.group_member_add)
                    .setVisible(R.id.iv_manage_delete, false)
                    .setText(R.id.tv_name, R.string.add_black_list)
                    .addOnClickListener(R.id.ll_content);
        } else {
            // The delete icon is set visible again explicitly because a recycled holder may come
            // from the add row.
            helper.setText(R.id.tv_name, item.getNickName())
                    .setVisible(R.id.iv_manage_delete, true)
                    .addOnClickListener(R.id.iv_manage_delete, R.id.iv_user_icon);
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), imageView);
        }
    }
}
