/*
 * Binds after-sale orders seen by the seller to list rows: the apply time with the order number, a
 * return-type label, the goods line, the refund amount and a two-line reason block. Every bind
 * writes each of these fields, so a recycled row shows only the current order.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderEntity;

import app.util2.span.SpannableUtils;
import app.util2.DateUtils;
import app.util2.CommonUtils;
import app.image.ImageLoader;

import java.util.List;

/**
 * 售后-卖家视角
 */
public class AfterSaleForSellerAdapter extends BaseQuickAdapter<AfterOrderEntity, BaseViewHolder> {
    public AfterSaleForSellerAdapter(@Nullable List<AfterOrderEntity> data) {
        super(R.layout.shop_rv_after_sale_order, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AfterOrderEntity item) {
        // The apply time is formatted with the pattern yyyy-MM-dd HH:mm:ss and put together with
        // the order number into one localized template.
        helper.setText(R.id.tv_order_time, String.format(mContext.getString(R.string.shop_apply_time_xx_and_order_unber_xx), DateUtils.formatMillisOrDefault(item.getReturnBeginTime(), "yyyy-MM-dd HH:mm:ss"), item.getOrderSn()))
                .setText(R.id.tv_order_status, ShopConstants.ReturnType.fromCode(item.getReturnType()).getLabel());
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_prop_desc, item.getSpecDesc())
                .setText(R.id.tv_goods_number, item.getQuantity() + "")
                .setText(R.id.tv_goods_price, item.getGoodsPrice())
                .setText(R.id.tv_order_amount, SpannableUtils.highlight(mContext.getString(R.string.shop_return_amount_) + item.getReturnAmount(), item.getReturnAmount(), mContext.getResources().getColor(R.color.shop_c_ff7336), CommonUtils.dpToPx(mContext, 15.0F)));
        ImageLoader.loadChatImage(mContext, item.getListImage(), helper.getView(R.id.iv_order_goods_icon));
        // Builds two labelled lines, return reason and after-sales description, each showing a
        // dash when its value is null; the second line takes the refuse-reason name.
        helper.setText(R.id.tv_order_info_desc, String.format("%s: %s\n%s: %s", mContext.getString(R.string.shop_return_reason), item.getReturnReasonName() == null ? "-" : item.getReturnReasonName(), mContext.getString(R.string.shop_after_sales_desc), item.getRefuseReturnReasonName() != null ? item.getRefuseReturnReasonName() : "-"));
    }
}
