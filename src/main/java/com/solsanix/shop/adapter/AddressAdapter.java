/*
 * Binds a list of address entities to address rows, with consignee and mobile on one line and the
 * address text below. The editMode value given to the constructor decides whether the delete and
 * edit buttons show. Clicks on the default marker, delete, edit and the whole row all go to the
 * child-click listener.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.AddressEntity;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public int editMode = 0; //为0时显示删除和编辑按钮

    public AddressAdapter(@Nullable List<AddressEntity> data, int editMode) {
        super(R.layout.shop_rv_address_item, data);
        this.editMode = editMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_address_name_and_phone, String.format("%s  %s", item.getConsignee(), item.getMobile()))
                .setText(R.id.tv_address_details, item.getAddress())
                .setVisible(R.id.tv_address_delete, editMode == 0)
                .setVisible(R.id.tv_address_edit, editMode == 0)
                .addOnClickListener(R.id.tv_check_default_address, R.id.tv_address_delete, R.id.tv_address_edit, R.id.ll_content);
        // The default marker's selected state is set from item.isDefault() on every bind, so a
        // recycled row never keeps the previous address's state.
        helper.getView(R.id.tv_check_default_address).setSelected(item.isDefault());
    }
}
