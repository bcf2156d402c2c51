/*
 * Lists commodity groups in two looks chosen by mode. Mode 0 shows the item count and hides the
 * more icon. Any other value shows the more icon and hides the count. The mode is read on each
 * bind, so rows already on screen keep their look until they are bound again.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;

import java.util.List;

public class CommodityGroupManageAdapter extends BaseQuickAdapter<CommodityGroupEntity, BaseViewHolder> {

    public int mode = 0;

    public CommodityGroupManageAdapter(@Nullable List<CommodityGroupEntity> data,int mode) {
        super(R.layout.rv_commodity_group_manage, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityGroupEntity item) {
        // Mode 0 sets the count text; the other branch leaves it untouched because the count view
        // is GONE.
        if (mode == 0) {
            helper.setText(R.id.tv_group_name, item.getCategoryName())
                    .setGone(R.id.iv_group_more, false)
                    .setGone(R.id.tv_group_count, true)
                    .setText(R.id.tv_group_count,  String.format(mContext.getString(R.string.x_shop_num),item.getCount()));
        } else {
            helper.setText(R.id.tv_group_name, item.getCategoryName())
                    .setGone(R.id.iv_group_more, true)
                    .setGone(R.id.tv_group_count, false);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only stores the value. Visible rows change only after a rebind, for example after
     * notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
