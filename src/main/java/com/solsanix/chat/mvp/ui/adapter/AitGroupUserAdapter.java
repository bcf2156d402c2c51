/*
 * Binds each FriendEntity to an rv_ait_user row. The avatar is loaded from the head-picture value
 * into the icon, and the nickname goes into the name text.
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

public class AitGroupUserAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    public AitGroupUserAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_ait_user, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        // Both views are rewritten on every bind, so a recycled row never keeps the previous
        // member's picture or name.
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_ait_user_icon));
        helper.setText(R.id.tv_ait_user_name, item.getNickName());
    }
}
