/*
 * Renders a seller's order list. Each row shows the order time and number, a status label, the
 * goods in a nested list, the delivery contact with the mobile number highlighted, and the payable
 * amount enlarged and colored. The nested goods list gets its own OrderGoodsAdapter the first time
 * a row view is bound. On later binds it only swaps the data, so the click listener and the shared
 * item decoration are wired once per row view.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.MyApplication;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.OrderParentEntity;

import app.util2.DateUtils;
import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;
import app.ui.adapter.OrderForSellerItemDecoration;

import java.util.List;

public class OrderForSellerAdapter extends BaseQuickAdapter<OrderParentEntity, BaseViewHolder> {
    /**
     * Set this before rows are first bound, because it is copied into each nested goods adapter
     * only when that adapter is created.
     */
    public OnItemClickListener itemClickListener;
    /**
     * One decoration instance, built with this adapter, is added to every nested goods list.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Two dp converted to pixels through the application context at construction.
     */
    public int spacing;

    public OrderForSellerAdapter(@Nullable List<OrderParentEntity> data) {
        super(R.layout.shop_rv_sale_order, data);
        itemDecoration=new OrderForSellerItemDecoration(this);
        spacing = CommonUtils.dpToPx(MyApplication.getInstance(), 2.0F);
    }

    // Lets the item decoration read the spacing
    public static int spacingOf(OrderForSellerAdapter adapter) {
        return adapter.spacing;
    }

    public void setOnItemItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderParentEntity item) {
        helper.setText(R.id.tv_order_time, String.format(mContext.getString(R.string.shop_order_time_xx_and_order_number_xx), DateUtils.formatMillisOrDefault(item.getOrderTime(), "yyyy-MM-dd HH:mm:ss"), item.getOrderSn()))
                .setText(R.id.tv_order_status, ShopConstants.OrderStatus.fromCode(item.getOrderStatus()).getLabel());
        RecyclerView goodsItem = helper.getView(R.id.rv_goods_item);
        // A recycled row view already has its goods adapter, so adding the decoration again here
        // would apply it twice. The else branch only replaces the data.
        if (goodsItem.getAdapter() == null) {
            goodsItem.setLayoutManager(new LinearLayoutManager(mContext));
            OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(item.getOrderDetails());
            if (itemClickListener != null) {
                goodsAdapter.setOnItemClickListener(itemClickListener);
                // The goods row reports its taps as child clicks.
                goodsAdapter.setOnItemChildClickListener(itemClickListener::onItemClick);
            }

            goodsAdapter.bindToRecyclerView(goodsItem);
            goodsItem.addItemDecoration(itemDecoration);
        } else {
            OrderGoodsAdapter adapter = (OrderGoodsAdapter) goodsItem.getAdapter();
            adapter.setNewData(item.getOrderDetails());
        }
        // The address text reads consignee, two spaces, mobile, a line break, then the region path
        // and the street joined directly. Only the mobile substring gets the accent color.
        helper.setText(R.id.tv_order_info_desc,
                SpannableUtils.highlight(String.format("%s  %s\n%s%s", item.getDeliveryConsignee(),
                        item.getDeliveryMobile(),
                        item.getDeliveryNamePath(),
                        item.getDeliveryAddress()), item.getDeliveryMobile(),
                        mContext.getResources().getColor(R.color.shop_c_ff7336)))
                .setText(R.id.tv_order_amount, SpannableUtils.highlight(mContext.getString(R.string.shop_total_) + item.getPayableAmount(),
                        item.getPayableAmount(),
                        mContext.getResources().getColor(R.color.shop_c_ff7336),
                        CommonUtils.spToPx(mContext, 15.0F)));
    }

}
