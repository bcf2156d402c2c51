/*
 * Shows one image slot per goods value, titled with the value name. A slot is either a chosen
 * local picture with a delete icon, or an empty slot with an add icon and a hint. Taps on the
 * delete icon and on the image go to the child click listener.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsValueEntity;

import app.util2.StringUtils;
import app.image.ImageLoader;

import java.util.List;

public class SelectGoodsImageAdapter extends BaseQuickAdapter<GoodsValueEntity, BaseViewHolder> {

    public SelectGoodsImageAdapter(@Nullable List<GoodsValueEntity> data) {
        super(R.layout.shop_rv_goods_values_color, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsValueEntity item) {
        if (StringUtils.isNotEmpty((Object) item.getLocalPath())) {
            helper
                    .setVisible(R.id.iv_add_image_icon, false)
                    .setVisible(R.id.iv_delete_icon, true)
                    .setVisible(R.id.tv_hint, false);
            ImageLoader.loadLocalPath(mContext, item.getLocalPath(), helper.getView(R.id.iv_image));
        } else {
            helper
                    .setVisible(R.id.iv_add_image_icon, true)
                    .setVisible(R.id.iv_delete_icon, false)
                    .setVisible(R.id.tv_hint, true);
            // Clears any picture a recycled view may still hold from a filled slot.
            helper.setImageDrawable(R.id.iv_image, null);
        }

        helper.setText(R.id.tv_title, item.getValueName());
        helper.addOnClickListener(R.id.iv_delete_icon, R.id.iv_image);
    }
}
