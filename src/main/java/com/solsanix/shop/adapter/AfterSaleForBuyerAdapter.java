/*
 * Binds after-sale orders seen by the buyer to list rows: shop name, a return-type label, the
 * goods line, the subtotal and refund amounts, and a time text built from the return end time.
 * Each bind recomputes that time from the current clock, so a row only shows a fresh value when it
 * is rebound. Clicks on the watch button, the goods block and the shop name go to the child-click
 * listener.
 */
package com.solsanix.shop.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;

import app.util2.span.SpannableUtils;
import app.util2.DateUtils;
import app.util2.CommonUtils;
import app.image.ImageLoader;

import java.util.List;

import timber.log.Timber;

/**
 * 售后-买家视角
 */
public class AfterSaleForBuyerAdapter extends BaseQuickAdapter<AfterOrderForBuyerEntity, BaseViewHolder> {

    public AfterSaleForBuyerAdapter(@Nullable List<AfterOrderForBuyerEntity> list) {
        super(R.layout.shop_rv_after_sale_order_for_buyer, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AfterOrderForBuyerEntity item) {
        // The duration string is built from the return end time and the current time. The same
        // string is then put into the waiting-for-merchant message and also passed as the part to
        // highlight, so only the duration is coloured.
        String text = DateUtils.formatDurationMillis(item.getReturnEndTime(), System.currentTimeMillis());
        Timber.d("", item.getReturnEndTime(), System.currentTimeMillis());

        // Money figures are highlighted by passing the whole text and the substring to colour. For
        // the total, the localized prefix plus the subtotal is built, and only the subtotal gets
        // the orange colour and a 15dp size. The refund text is the amount alone, so all of it is
        // highlighted.
        helper.setText(R.id.tv_order_shop_name, item.getShopName())
                .setText(R.id.tv_order_status, ShopConstants.ReturnType.fromCode(item.getReturnType()).getLabel())
                .setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_price, item.getGoodsPrice())
                .setText(R.id.tv_goods_number, item.getQuantity() + "")
                .setText(R.id.tv_goods_prop_desc, item.getSpecDesc())
                .setText(R.id.tv_order_amount, SpannableUtils.highlight(mContext.getString(R.string.shop_total_) + item.getSubtotalAmount(), item.getSubtotalAmount(), mContext.getResources().getColor(R.color.shop_c_ff7336), CommonUtils.dpToPx(mContext, 15.0F)))
                .setText(R.id.tv_order_end_time, SpannableUtils.highlight(String.format(mContext.getString(R.string.shop_wait_merchant_processed_with_xx_time), text), text, mContext.getResources().getColor(R.color.shop_c_ff7336)))
                .setText(R.id.tv_return_amount, SpannableUtils.highlight(item.getReturnAmount() + "", item.getReturnAmount(), mContext.getResources().getColor(R.color.shop_c_ff7336), CommonUtils.dpToPx(mContext, 15.0F)))
                .addOnClickListener(R.id.tv_watch, R.id.include_goods_item, R.id.tv_order_shop_name);
        ImageLoader.loadChatImage(mContext, item.getListImage(), helper.getView(R.id.iv_order_goods_icon));
    }

    /**
     * Sets the text only for the cancelled, succeeded and failed refund statuses; for any other
     * status the view keeps whatever text it already had.
     */
    private void updateStatusText(TextView tv, AfterOrderEntity item) {
        ShopConstants.RefundStatus status = ShopConstants.RefundStatus.fromCode(item.getReturnStatus());
        switch (status) {
            case cancelRefund:
            case refundSucc:
            case refundFail:
                tv.setText(status.getLabel());
                break;
            default:
        }
    }
}
