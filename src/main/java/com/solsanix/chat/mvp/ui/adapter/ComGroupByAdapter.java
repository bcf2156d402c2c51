/*
 * Displays CommodityGroupEntity rows with the rv_group_by layout, binding only the category name
 * into the title text of each row.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;

import java.util.List;

public class ComGroupByAdapter  extends BaseQuickAdapter<CommodityGroupEntity, BaseViewHolder> {
    public ComGroupByAdapter(@Nullable List<CommodityGroupEntity> data) {
        super(R.layout.rv_group_by, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityGroupEntity item) {
        // No other entity field is shown, so this row is a plain name label.
        helper.setText(R.id.tv_group_title, item.getCategoryName());
    }
}
