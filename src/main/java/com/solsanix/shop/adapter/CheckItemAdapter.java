/*
 * Shows selectable property values as toggle labels, each marked selected when its item is
 * checked. While binding, the adapter records the checked item as selectedEntity, so that field
 * holds the last checked item bound so far, not a scan of the whole list. selectedText is only
 * stored and returned.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;

import java.util.List;

/**
 * 选择属性
 */
public class CheckItemAdapter extends BaseQuickAdapter<GoodsPropertyAOEntity, BaseViewHolder> {
    public GoodsPropertyAOEntity selectedEntity;
    public String selectedText;

    public CheckItemAdapter(@Nullable List<GoodsPropertyAOEntity> data) {
        super(R.layout.shop_rv_select_type_item, data);
        this.selectedText = null;
    }

    public GoodsPropertyAOEntity getSelectedEntity() {
        return this.selectedEntity;
    }

    public String getSelectedText() {
        return this.selectedText;
    }

    public void setSelectedText(String str) {
        this.selectedText = str;
    }

    public void setSelectedEntity(GoodsPropertyAOEntity entity) {
        this.selectedEntity = entity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsPropertyAOEntity item) {
        helper.setText(R.id.tv_check, item.getVn());
        helper.getView(R.id.tv_check).setSelected(item.isChecked());
        // If several items are checked, the one bound last wins. If no checked item is bound,
        // selectedEntity keeps its earlier value.
        if (item.isChecked()) {
            setSelectedEntity(item);
        }
    }
}
