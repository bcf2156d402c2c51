/*
 * Shows goods spec values in the same toggle-cell layout that GoodsPropAdapter uses, with each
 * cell's selected look taken from the value's check flag. The checked flag, the selected value and
 * the multi-select mode are plain state kept for callers; convert reads none of them.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.List;

public class GoodsTypeAndValueAdapter extends BaseQuickAdapter<GoodsValueEntity, BaseViewHolder> {

    public boolean checked;
    public String selectedValue = null;
    public boolean multiSelect = false;

    public GoodsTypeAndValueAdapter(@Nullable List<GoodsValueEntity> data,boolean multiSelect) {
        super(R.layout.shop_rv_goods_type_vaule, data);
        this.multiSelect = multiSelect;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsValueEntity item) {
        helper.setText(R.id.cb_check, item.getValueName());
        // The row reflects only item.isCheck(), so callers must change the entity and refresh the
        // row. setChecked and setSelectedValue redraw nothing.
        helper.getView(R.id.cb_check).setSelected(item.isCheck());
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public boolean getChecked(){
        return checked;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
