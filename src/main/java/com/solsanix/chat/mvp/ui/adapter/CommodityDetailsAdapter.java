/*
 * Renders commodity entries with rv_commodity_details_item: a rounded photo, a "new" tag, the
 * name, price, sold count and source shop.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;

import app.image.ImageLoader;
import app.util2.NumberFormatter;
import app.util2.StringUtils;
import app.util2.CommonUtils;

import java.util.List;

public class CommodityDetailsAdapter extends BaseQuickAdapter<CommodityDetailsEntity, BaseViewHolder> {
    public CommodityDetailsAdapter(@Nullable List<CommodityDetailsEntity> data) {
        super(R.layout.rv_commodity_details_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityDetailsEntity item) {
        // The 5 dp corner radius is converted to pixels for the current screen density before
        // loading.
        ImageLoader.loadRoundedImage(mContext,
                item.getItemImg(),
                ((ImageView) helper.getView(R.id.iv_commodity_photo)),
                CommonUtils.dpToPx(mContext, 5.0F));

        // The tag is visible only when the label equals "new" according to StringUtils.isEqual;
        // otherwise it is INVISIBLE and keeps its space. The price is prefixed with "￥ ", and the
        // sold count and shop name fill the sold_out_x and from_x templates.
        helper.setVisible(R.id.tv_commodity_new_sign, StringUtils.isEqual("new", item.getItemLable()))
                .setText(R.id.tv_commodity_title, item.getItemName())
                .setText(R.id.tv_commodity_price, String.format("￥ %s", NumberFormatter.format((double) item.getItemPrice(), 2, 2)))
                .setText(R.id.tv_commodity_sold_out, String.format(mContext.getString(R.string.sold_out_x), item.getSaleAmount()))
                .setText(R.id.tv_commodity_from, String.format(mContext.getString(R.string.from_x), item.getShoppingName()));
    }
}
