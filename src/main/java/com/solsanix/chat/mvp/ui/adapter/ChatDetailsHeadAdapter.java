/*
 * Draws group member tiles with the rv_chat_details_head layout. An entry whose head-picture value
 * is exactly "+" or "-" becomes an action tile: it gets a fixed add or delete drawable, a hidden
 * name and no badge. Every other entry gets its avatar, its display name and a role badge chosen
 * through ChatDetailsActivity.GroupRole.fromCode.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.image.ImageLoader;

import java.util.List;

public class ChatDetailsHeadAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    public ChatDetailsHeadAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_chat_details_head, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        // The literal is the receiver of equals, so a null head picture falls through to the
        // member branch instead of throwing.
        if ("+".equals(item.getHeadpicImg())) {
            // setVisible(false) makes the name INVISIBLE, so it keeps its space. setGone(...,
            // false) removes the badge entirely, so no role icon from a recycled member row shows
            // on the action tile.
            helper.setVisible(R.id.tv_user_name, false)
                    .setImageResource(R.id.iv_user_icon, R.drawable.group_member_add)
                    .setGone(R.id.iv_user_icon_badge, false);
        } else if ("-".equals(item.getHeadpicImg())) {
            helper.setVisible(R.id.tv_user_name, false)
                    .setImageResource(R.id.iv_user_icon, R.drawable.group_member_delete)
                    .setGone(R.id.iv_user_icon_badge, false);
        } else {
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_user_icon));
            helper.setText(R.id.tv_user_name, item.getShowName())
                    .setVisible(R.id.tv_user_name, true);
            // With BaseViewHolder, setGone(id, true) means visible and false means GONE. Plain
            // users therefore lose the badge, while owners and managers show it with their own
            // icon.
            ChatDetailsActivity.GroupRole role = ChatDetailsActivity.GroupRole.fromCode(item.getRole());
            switch (role) {
                case groupUser:
                    helper.setGone(R.id.iv_user_icon_badge, false);
                    break;
                case groupOwner:
                    helper.setGone(R.id.iv_user_icon_badge, true);
                    helper.setImageResource(R.id.iv_user_icon_badge, R.drawable.group_owner_icon);
                    break;
                case groupManager:
                    helper.setGone(R.id.iv_user_icon_badge, true);
                    helper.setImageResource(R.id.iv_user_icon_badge, R.drawable.group_admin_icon);
                    break;
            }
        }
    }
}
