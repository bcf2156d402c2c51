/*
 * Lists shop types and colors the one whose id matches selectedId in the highlight color, with all
 * others in dark gray.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.ShopTypeEntity;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeEntity, BaseViewHolder> {

    /**
     * -1 marks nothing selected unless some type has id -1. setSelectedId does not redraw, so call
     * a notify afterwards.
     */
    public int selectedId=-1;
    public ShopTypeAdapter(@Nullable List<ShopTypeEntity> data) {
        super(R.layout.shop_rv_shop_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopTypeEntity item) {
        helper.setText(R.id.tv_shop_type,item.getName());
        if ( selectedId == item.getId()) {
            helper.setTextColor(R.id.tv_shop_type,mContext.getResources().getColor(R.color.gray_FCCF3B));
        } else {
            // Both branches set a color because row views are recycled.
            helper.setTextColor(R.id.tv_shop_type,mContext.getResources().getColor(R.color.gray_22));
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
