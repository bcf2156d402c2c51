/*
 * Binds each payment option's name and icon resource, and marks its check view selected when the
 * option is checked. The selected state is the only checked indicator, so changing isChecked needs
 * an adapter refresh before it shows.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.PayWayEntity;

import java.util.List;

public class PayWayAdatper extends BaseQuickAdapter<PayWayEntity, BaseViewHolder> {
    public PayWayAdatper(@Nullable List<PayWayEntity> data) {
        super(R.layout.shop_rv_pay_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayWayEntity item) {
        helper.setText(R.id.tv_pay_name, item.getName())
                .setImageResource(R.id.iv_pay_icon, item.getIconSrc())
                .getView(R.id.iv_check).setSelected(item.isChecked());
    }
}
