/*
 * Lists group administrators. An entity with no user number is a placeholder row that shows an add
 * entry; other rows show the member's avatar, name and a role badge. Whether a row offers delete
 * depends on adminRole, the viewer's role, which setRole can change later.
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

/**
 * @Des 群管理员adapter
 */
public class GroupAdminSetAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    /**
     * The viewer's role; only groupOwner unlocks the delete icons.
     */
    public ChatDetailsActivity.GroupRole adminRole;

    public GroupAdminSetAdapter(@Nullable List<FriendEntity> data, ChatDetailsActivity.GroupRole role) {
        super(R.layout.rv_group_admin_set, data);
        this.adminRole = role;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        // A null user number marks the add entry, and its whole row is the click target.
        if (item.getUserNo() == null) {
            helper.setImageResource(R.id.iv_user_icon, R.drawable.group_member_add)
                    .setGone(R.id.tv_user_role_icon, false)
                    .setVisible(R.id.iv_manage_delete, false)
                    .setText(R.id.tv_name, R.string.add_group_manage)
                    .addOnClickListener(R.id.ll_content);

        } else {
            // The badge uses the owner background for groupOwner and the admin background for any
            // other role, with the role's name as its text.
            ChatDetailsActivity.GroupRole itemRole = ChatDetailsActivity.GroupRole.fromCode(item.getRole());
            helper.setText(R.id.tv_name, item.getNickName())
                    .addOnClickListener(R.id.iv_manage_delete, R.id.iv_user_icon)
                    .setGone(R.id.tv_user_role_icon, true)
                    .setBackgroundRes(R.id.tv_user_role_icon
                            , itemRole == ChatDetailsActivity.GroupRole.groupOwner ?
                                    R.drawable.group_manage_owner_bg : R.drawable.group_manage_admin_bg)
                    .setText(R.id.tv_user_role_icon, itemRole.getName());

            // An owner sees a delete icon on every row except owner rows; any other viewer role
            // sees none.
            if (adminRole == ChatDetailsActivity.GroupRole.groupOwner) {
                helper.setVisible(R.id.iv_manage_delete, itemRole != ChatDetailsActivity.GroupRole.groupOwner);
            } else {//群主组管理员只展示
                helper.setVisible(R.id.iv_manage_delete, false);
            }
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), imageView);
        }
    }

    /**
     * This only affects rows bound afterwards, so the caller must refresh the list for visible
     * rows to change.
     */
    public void setRole(ChatDetailsActivity.GroupRole role) {
        this.adminRole = role;
    }
}
