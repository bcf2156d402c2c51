/*
 * Lists commodity category groups, each with a check indicator, its name and an item count.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;

import java.util.List;

public class CommodityGroupAdapter extends BaseQuickAdapter<CommodityGroupEntity, BaseViewHolder> {
    public CommodityGroupAdapter(@Nullable List<CommodityGroupEntity> data) {
        super(R.layout.rv_commodity_group, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityGroupEntity item) {
        // The check icon shows item.isSelect() through the view's selected state. It is rewritten
        // on every bind, so a recycled row never keeps an earlier choice.
        helper.getView(R.id.iv_group_check).setSelected(item.isSelect());
    // The count fills the x_shop_num template.
    helper.setText(R.id.tv_group_name, item.getCategoryName())
                .setText(R.id.tv_group_count, String.format(mContext.getString(R.string.x_shop_num),item.getCount()));
    }
}
