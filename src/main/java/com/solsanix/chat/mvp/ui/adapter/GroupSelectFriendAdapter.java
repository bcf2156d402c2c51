/*
 * Lists friends for selection, with a checkbox on each row whose checked state follows the
 * entity's check flag. The checkbox's selected state is set for entities that are not check-able
 * and cleared for the rest.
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

public class GroupSelectFriendAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {

    /**
     * Read only in convert, so a change shows on rows only after they are rebound.
     */
    public boolean showCheckBox = false;

    public GroupSelectFriendAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_group_select_friend, data);
    }


    public boolean getShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        if (showCheckBox) {
            helper.setGone(R.id.cb_selecet, false);
        }
        // Both branches set selected explicitly, so a recycled row never keeps the previous
        // entity's value.
        if (!item.isCheckAble()) {
            helper.getView(R.id.cb_selecet).setSelected(true);
        } else {
            helper.getView(R.id.cb_selecet).setSelected(false);
        }
        // The checked state is taken from the entity on every bind.
        helper.setChecked(R.id.cb_selecet, item.isCheck())
                .setText(R.id.tv_nick_name, item.getNickName());
        ImageView imageView = helper.getView(R.id.civ_user_icon);
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), imageView);
    }
}
