/*
 * Binds commodity entries to rv_commodity_item rows in the mode passed at construction. Every mode
 * loads the image, the styled title, the coupon line and the price, and registers the card click.
 * The mode switch then decides the extra controls. Modes 0 and 2 show the sold count and the add
 * button, and 2 relabels that button. Mode 1 shows a checkbox, a visit count and a to-top control.
 * mode is a public field read on every bind.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;

import app.image.ImageLoader;
import app.util2.NumberFormatter;

import java.util.List;

import timber.log.Timber;

public class CommodityAdapter  extends BaseQuickAdapter<CommodityDetailsEntity, BaseViewHolder> {

    /**
     * convert handles the values 0, 1 and 2. Any other value leaves the mode-specific views as the
     * layout or a recycled row left them.
     */
    public int mode = 0; //2是选择模式
    public CommodityAdapter(@Nullable List<CommodityDetailsEntity> data,int mode) {
        super(R.layout.rv_commodity_item, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommodityDetailsEntity item) {
        ImageLoader.loadChatImage(mContext,item.getItemImg(), (ImageView)helper.getView(R.id.iv_commodity_icon));
        // The coupon line shows only when the coupon amount is non-zero and the click URL is
        // non-null. Coupon and price both go through NumberFormatter.format with arguments 2, 2
        // before filling the discount_x_yuan and price_yuan_x templates.
        helper.setText(R.id.tv_commodity_title, item.getSpannableString(mContext))
                .setGone(R.id.tv_commodity_discounts_amount, item.getItemCoupon() != 0 && item.getCouponClickUrl()!=null)
                .setText(R.id.tv_commodity_discounts_amount, String.format(mContext.getString(R.string.discount_x_yuan), NumberFormatter.format((double) item.getItemCoupon(), 2, 2)))
                .setText(R.id.tv_commodity_price, String.format(mContext.getString(R.string.price_yuan_x), NumberFormatter.format((double) item.getItemPrice(), 2, 2)))
                .addOnClickListener(R.id.cl_commodity);
        Timber.d("券价格%s", NumberFormatter.format((double) item.getItemCoupon(), 2, 2));
        switch (mode) {
            case 0:
                helper.setVisible(R.id.iv_commodity_refresh, false)
                        .setText(R.id.tv_commodity_other_info, mContext.getString(R.string.sold_out) + item.getSaleAmount())
                        .setGone(R.id.cb_commodity_check, false)
                        .addOnClickListener(R.id.tv_commodity_add);
                break;
            case 1:
                // The to-top icon is INVISIBLE on the row at layout position 0 and visible on
                // every other row. The checkbox mirrors item.isCheck(), and the add button is
                // removed.
                helper.setVisible(R.id.iv_commodity_to_top, helper.getLayoutPosition() != 0)
                        .setGone(R.id.cb_commodity_check, true)
                        .setChecked(R.id.cb_commodity_check, item.isCheck())
                        .setText(R.id.tv_commodity_other_info, item.getVisitCount() + "人看过")
                        .setGone(R.id.tv_commodity_add, false)
                        .addOnClickListener(R.id.iv_commodity_to_top,R.id.iv_commodity_refresh,R.id.cl_content)
                        ;
                break;
            case 2:
                helper.setVisible(R.id.iv_commodity_refresh, false)
                        .setText(R.id.tv_commodity_other_info, mContext.getString(R.string.sold_out) + item.getSaleAmount())
                        .setGone(R.id.cb_commodity_check, false)
                        .setText(R.id.tv_commodity_add,R.string.select_commdity)
                        .addOnClickListener(R.id.tv_commodity_add);
                break;
        }
    }

    private void bindTitleView(TextView titleView, CommodityDetailsActivity mContext) {
    }
}
