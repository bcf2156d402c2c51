/*
 * Lists function entries; each row shows an icon from the entity's getSrc and a title.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.FunctionEntity;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {
    public FunctionAdapter(@Nullable List<FunctionEntity> data) {
        super(R.layout.rv_function, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FunctionEntity item) {
        // getSrc must return a drawable resource id, because setImageResource resolves it as one.
        helper.setImageResource(R.id.iv_function_icon, item.getSrc())
                .setText(R.id.tv_function_name, item.getTitle());
    }
}
