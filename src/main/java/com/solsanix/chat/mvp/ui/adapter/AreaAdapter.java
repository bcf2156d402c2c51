/*
 * Shows a list of AreaEntity rows with the rv_area_list layout, one line of text per area.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.AreaEntity;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {
    public AreaAdapter(@Nullable List<AreaEntity> data) {
        super(R.layout.rv_area_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AreaEntity item) {
        // The name and code share one TextView with two spaces between them. For example, name
        // "Alpha" and code "+44" render as "Alpha  +44".
        helper.setText(R.id.tv_name, String.format("%s  %s", item.getAreaName(), item.getAreaCode()));
    }
}
