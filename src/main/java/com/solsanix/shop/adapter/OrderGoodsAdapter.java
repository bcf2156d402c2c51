/*
 * Binds each ordered item's picture, name, spec, quantity (as x2) and price (with a yuan sign). In
 * mode 1 it also shows one after-sale action button chosen by the item's order status. Taps on the
 * row body and on the button reach the child click listener in every mode.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.OrderDetailsEntity;

import app.image.ImageLoader;
import app.convert.OrderButtonType;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDetailsEntity, BaseViewHolder> {
    /**
     * 0 leaves the action button untouched and 1 turns on the status-driven button. Set it before
     * binding, since setMode does not refresh rows.
     */
    public int mode=0;
    public OrderGoodsAdapter(@Nullable List<OrderDetailsEntity> data) {
        super(R.layout.shop_rv_order_goods_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderDetailsEntity item) {
        ImageLoader.loadChatImage(mContext, item.getListImage(),helper.getView(R.id.iv_order_goods_icon));
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_prop_desc, item.getSpecDesc())
                .setText(R.id.tv_goods_number, String.format("x%s", item.getQuantity()))
                .setText(R.id.tv_goods_price, String.format("￥%s", item.getFinalPrice()));
        if(mode==1){
            ShopConstants.OrderStatus orderStatus = ShopConstants.OrderStatus.fromCode(item.getOrderStatus());
            // Completed or awaiting-comment items offer the service request, shipped items offer a
            // refund, and every other status hides the button. The tag stores the button type so
            // the click handler can tell the actions apart.
            switch (orderStatus){
                case ORDER_STATUS_WAIT_COMMENT:
                case ORDER_STATUS_COMPLETED:
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_APPLY_SERVICE.getLabel())
                                .setTag(R.id.tv_submit_1,OrderButtonType.DO_APPLY_SERVICE.getType());
                        // The flag is the visible state: true shows the view, false sets it GONE.
                        helper.setGone(R.id.tv_submit_1,true);
                    break;
                case ORDER_STATUS_SHIP_ED:
                        helper.setText(R.id.tv_submit_1, OrderButtonType.DO_REFUND_sale.getLabel())
                                .setTag(R.id.tv_submit_1,OrderButtonType.DO_REFUND_sale.getType());
                        helper.setGone(R.id.tv_submit_1,true);
                    break;
                    default:
                        helper.setGone(R.id.tv_submit_1,false);
                        break;
            }
        }
        helper.addOnClickListener(R.id.cl_content,R.id.tv_submit_1);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
