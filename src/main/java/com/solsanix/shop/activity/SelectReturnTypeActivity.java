/*
 * Shows one order line's image, name and spec text, and lets the user choose how to return it. The
 * refund-only and return-and-refund rows each open ReturnDetailsActivity with the same
 * OrderDetailsEntity and the matching ReturnType. The goods row opens GoodsActivity for the line's
 * goods id. The order line comes from the intent extra that start writes.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.OrderDetailsEntity;

import app.image.ImageLoader;

/**
 * 显示商品并且选择退货类型
 */
public class SelectReturnTypeActivity extends BaseActivity {

    @BindView(R2.id.iv_order_goods_icon)
    public ImageView mIvOrderGoodsIcon;
    @BindView(R2.id.tv_goods_title)
    public TextView mTvGoodsTitle;
    @BindView(R2.id.tv_goods_number)
    public TextView mTvGoodsNumber;
    @BindView(R2.id.tv_goods_price)
    public TextView mTvGoodsPrice;
    @BindView(R2.id.tv_goods_prop_desc)
    public TextView mTvGoodsPropDesc;
    @BindView(R2.id.stv_return_money)
    public SuperTextView mStvReturnMoney;
    @BindView(R2.id.stv_return_goods_money)
    public SuperTextView mStvReturnGoodsMoney;

    public OrderDetailsEntity orderDetails;

    public static void start(Context context, OrderDetailsEntity detailsEntity) {
        Intent intent = new Intent(context, SelectReturnTypeActivity.class);
        intent.putExtra("constant_key_data", detailsEntity);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        // Same key that start writes; the lines below dereference it, so the extra must be
        // present.
        orderDetails = getIntent().getParcelableExtra("constant_key_data");

        ImageLoader.loadChatImage(mContext, orderDetails.getListImage(), mIvOrderGoodsIcon);
        mTvGoodsTitle.setText(orderDetails.getGoodsName());
        // The number and price views in the goods layout are hidden, leaving only image, title and
        // spec.
        mTvGoodsNumber.setVisibility(View.GONE);
        mTvGoodsPrice.setVisibility(View.GONE);
        mTvGoodsPropDesc.setText(orderDetails.getSpecDesc());

    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.shop_activity_return_type;
    }

    @OnClick({R2.id.stv_return_money, R2.id.stv_return_goods_money, R2.id.include_goods_item})
    public void onClick(View v) {
        // Both rows pass the same order line; only the ReturnType differs, and it decides the
        // labels, request keys and endpoint in ReturnDetailsActivity.
        if (v.getId() == R.id.stv_return_money) {
            //仅退款
            ReturnDetailsActivity.start(mContext, orderDetails, ShopConstants.ReturnType.TYPE_RETURN_MONEY);

        } else if (v.getId() == R.id.stv_return_goods_money) {
            //退货退款
            ReturnDetailsActivity.start(mContext, orderDetails, ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY);

        } else if (v.getId() == R.id.include_goods_item) {
            // Opens the goods page by this line's goods id, with null as the third argument.
            GoodsActivity.start(mContext, orderDetails.getGoodsId(), null);
        }
    }
}
