/*
 * Lists location choices, showing only each entry's location text. Selection handling is left to
 * the owner's click listeners.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.LocationEntity;
import com.solsanix.chat.R;

import java.util.List;

/**
 * 选择位置
 */
public class SelectLocationAdapter extends BaseQuickAdapter<LocationEntity, BaseViewHolder> {

    public SelectLocationAdapter(@Nullable List<LocationEntity> data) {
        super(R.layout.rv_select_location, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LocationEntity item) {
        // getLocation is the only field bound, so the other data of LocationEntity is not shown
        // here.
        helper.setText(R.id.tv_location_item, item.getLocation());
    }
}
