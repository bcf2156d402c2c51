/*
 * Binds each fan entry to a row: avatar, nickname, signature, a follow-state button and a delete
 * icon. The button label and selected state follow the entry's status, mapped through
 * ConcernStatusEnum to one of three cases. The delete icon shows according to a flag fixed when
 * the adapter is created. The button is hidden on the row whose user number matches the signed-in
 * user's number. Avatar, delete and button taps go to the adapter's child-click listener.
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

public class FansListAdapter extends BaseQuickAdapter<FansOrConcernItemEntity, BaseViewHolder> {

    /**
     * Applied to every row alike, so toggling it later needs a full refresh to take effect.
     */
    public boolean showDeleteButton = true;

    public FansListAdapter(@Nullable List<FansOrConcernItemEntity> data, boolean showDeleteButton) {
        super(R.layout.rv_fans_list, data);
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FansOrConcernItemEntity item) {
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) holder.getView(R.id.iv_fans_user_icon));
        holder.setText(R.id.tv_fans_name, item.getNickName())
                .setText(R.id.tv_fans_signature, item.getSignature());


        // The status code is converted to an enum value first so the switch can name the three
        // states directly.
        ConcernStatusEnum concernStatusEnum = ConcernStatusEnum.getConcernStatus(item.getStatus());
        switch (concernStatusEnum) {

            case no_concern:
                holder.setText(R.id.tv_fans_enter, R.string.back_fans);
                holder.getView(R.id.tv_fans_enter).setSelected(false);
                break;
            case single_concern:
                holder.setText(R.id.tv_fans_enter, R.string.concerned);
                holder.getView(R.id.tv_fans_enter).setSelected(true);
                break;
            case concern:
                holder.setText(R.id.tv_fans_enter, R.string.concern_together);
                holder.getView(R.id.tv_fans_enter).setSelected(true);
                break;

        }

        // Passing true keeps the delete icon visible, and false removes it from the layout.
        holder.setGone(R.id.iv_fans_delete, showDeleteButton);
        holder.setGone(R.id.tv_fans_enter, !StringUtils.isEqual(item.getUserNo(), CommonEntity.getInstance().getUserNo()));//如果是自己则不显示


        holder.addOnClickListener(R.id.iv_fans_user_icon, R.id.iv_fans_delete, R.id.tv_fans_enter);


    }


}
