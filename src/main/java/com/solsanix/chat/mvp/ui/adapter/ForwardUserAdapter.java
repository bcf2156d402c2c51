/*
 * Binds each chat session to a row of the forward-target list by loading the session image as an
 * avatar and showing the session nickname.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;

import java.util.List;

public class ForwardUserAdapter extends BaseQuickAdapter<SessionEntity, BaseViewHolder> {

    public ForwardUserAdapter(@Nullable List<SessionEntity> data) {
        super(R.layout.rv_forward_user, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SessionEntity item) {
        ImageLoader.loadAvatar(mContext, item.getSessionImg(), ((ImageView) holder.getView(R.id.iv_user_icon)));
        holder.setText(R.id.tv_user_name, item.getSessionNickName());
    }
}
