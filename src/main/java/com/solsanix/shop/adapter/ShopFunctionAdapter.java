/*
 * Fills each shop function entry with its icon and name. The icon is a drawable resource id, and
 * the adapter keeps no state of its own.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.ShopFunctionEntity;

import java.util.List;

public class ShopFunctionAdapter extends BaseQuickAdapter<ShopFunctionEntity, BaseViewHolder> {
    public ShopFunctionAdapter(@Nullable List<ShopFunctionEntity> data) {
        super(R.layout.shop_rv_shop_function, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopFunctionEntity item) {
        helper.setImageResource(R.id.iv_shop_function_icon, item.getIcon())
                .setText(R.id.tv_function_name, item.getName());
    }
}
