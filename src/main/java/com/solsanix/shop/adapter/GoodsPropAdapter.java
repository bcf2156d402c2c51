/*
 * Shows property names as toggle cells whose selected look follows each item's checked flag. The
 * selected position and the multi-select mode are only stored here, for whatever code handles the
 * taps.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.IdNameEntity;

import java.util.List;

public class GoodsPropAdapter extends BaseQuickAdapter<IdNameEntity, BaseViewHolder> {

    public int selectedPosition = 0;
    public boolean multiSelect = false;

    public GoodsPropAdapter(@Nullable List<IdNameEntity> data,boolean multiSelect) {
        super(R.layout.shop_rv_goods_type_vaule, data);
        this.multiSelect = multiSelect;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IdNameEntity item) {
        helper.setText(R.id.cb_check, item.getName());
        // The look is driven by setSelected, not by a checkable state, so a change appears only
        // after the item's flag is updated and the row is rebound.
        helper.getView(R.id.cb_check).setSelected(item.isChecked());
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
