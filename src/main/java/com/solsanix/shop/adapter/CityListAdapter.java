/*
 * Lists cities by name and colours the row whose id equals selectedId differently from the rest.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.CityEntity;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    /**
     * A value of -1 marks no selection. setSelectedId only stores the id, so rows change colour
     * only after they are rebound.
     */
    public int selectedId = -1;

    public CityListAdapter(@Nullable List<CityEntity> data) {
        super(R.layout.shop_rv_bottom_dialog_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_item, item.getName());
        // Both branches set a colour, so a recycled row drops any previous highlight.
        if (selectedId == item.getId()) {
            helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.gray_FCCF3B));
        } else {
            helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.gray_22));
        }
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }
}
