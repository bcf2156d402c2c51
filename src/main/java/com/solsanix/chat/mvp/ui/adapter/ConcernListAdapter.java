/*
 * Binds each followed-user entry to a row of the concern list: avatar, nickname and signature,
 * plus a follow-state button whose label and selected state come from the entry's status. The
 * button is hidden on the row whose followed user number matches the signed-in user's number. Taps
 * on the whole row and on the button are both reported through the adapter's child-click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FansOrConcernItemEntity;

import app.image.ImageLoader;
import app.util2.StringUtils;

import java.util.List;

public class ConcernListAdapter extends BaseQuickAdapter<FansOrConcernItemEntity, BaseViewHolder> {

    public ConcernListAdapter(@Nullable List<FansOrConcernItemEntity> data) {
        super(R.layout.rv_concern_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FansOrConcernItemEntity item) {
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) holder.getView(R.id.iv_concern_user_icon));
        holder.setText(R.id.tv_concern_name, item.getNickName())
                .setText(R.id.tv_concern_signature, item.getSignature());


        // In this library setGone shows the view when the flag is true and removes it otherwise.
        // The flag is false only when the two user numbers are equal.
        holder.setGone(R.id.tv_concern_enter, !StringUtils.isEqual(item.getFollowUserNo(), CommonEntity.getInstance().getUserNo()));//如果是自己则不显示


        // Taps on these views go to the adapter's child-click listener, so whoever owns the
        // adapter handles navigation and follow toggles there.
        holder.addOnClickListener(R.id.cl_concern_content, R.id.tv_concern_enter);
        // The status maps to three cases. Mutual follow gives the together label, one-way gives
        // the followed label, and both are selected. Any other status value falls through to the
        // unselected follow-back label.
        if (item.getStatus() == ConcernStatusEnum.concern.getStatus()) {
            holder.setText(R.id.tv_concern_enter, R.string.concern_together);
            holder.getView(R.id.tv_concern_enter).setSelected(true);
        } else if (item.getStatus() == ConcernStatusEnum.single_concern.getStatus()) {
            holder.getView(R.id.tv_concern_enter).setSelected(true);
            holder.setText(R.id.tv_concern_enter, R.string.concerned);
        } else {
            holder.getView(R.id.tv_concern_enter).setSelected(false);
            holder.setText(R.id.tv_concern_enter, R.string.back_fans);
        }
    }


}
