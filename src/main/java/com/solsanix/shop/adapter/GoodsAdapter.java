/*
 * Binds goods to rows with a styled title built by the entity from the context, plus price, spec
 * text, image and a check box whose state follows item.isCheck().
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsEntity;

import app.image.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * setShowCheckBox only stores this flag. Rows pick it up when they are next bound, where it is
     * passed to setGone for the check box.
     */
    public boolean showCheckBox = false;

    public GoodsAdapter(@Nullable List<GoodsEntity> list) {
        super(R.layout.shop_rv_goods_item, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsEntity item) {
        helper.setText(R.id.tv_goods_title, item.getSpannableString(mContext))
                .setText(R.id.tv_goods_price, item.getPrice())
                .setText(R.id.tv_goods_standard, item.getSpecConfigResultDesc())
                .setGone(R.id.cb_goods_check, showCheckBox)
                .setChecked(R.id.cb_goods_check, item.isCheck());
        // The image is loaded through loadImageUrl, while the other adapters in this package use
        // loadChatImage.
        ImageLoader.loadImageUrl(mContext, item.getMainImage(), helper.getView(R.id.iv_goods_icon));
    }

    public void setShowCheckBox(boolean show) {
        this.showCheckBox = show;
    }
}
