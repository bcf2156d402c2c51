/*
 * Shows a compact goods view using the same argument, banner and text flow as the detail fragment.
 * The spec row opens SelectGoodsTypeDialogFragment here, as a child dialog, passing the goods, its
 * skus, the current quantity and a position. The dialog's callback listener receives this fragment
 * and can write a chosen quantity back through setQuantityOf. The next dialog then opens with that
 * quantity.
 */
package com.solsanix.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.solsanix.shop.entity.GoodsImageEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.ImageBannerAdapter;
import app.base.BaseFragment;
import app.listener.GoodsSimpleSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品简要信息界面
 */
public class GoodsSimpleFragment extends BaseFragment {

    @BindView(R2.id.banner_goods)
    public Banner mBannerGoods;
    @BindView(R2.id.tv_goods_price)
    public TextView mTvGoodsPrice;
    @BindView(R2.id.tv_goods_price_sign)
    public TextView mTvGoodsPriceSign;
    @BindView(R2.id.tv_goods_title)
    public TextView mTvGoodsTitle;
    @BindView(R2.id.tv_goods_sale_number)
    public TextView mTvGoodsSaleNumber;

    @BindView(R2.id.stv_goods_sku)
    public SuperTextView mStvGoodsSku;
    @BindView(R2.id.stv_goods_prop)
    public SuperTextView mStvGoodsProp;

    // 商品详情信息
    public GoodsDetailsEntity goodsDetails;

    /**
     * Starts at 1 and is passed into each new dialog; only setQuantityOf changes it.
     */
    public int quantity = 1;

    /**
     * Holds the most recent dialog; each showTypeDialog call replaces it with a new instance.
     */
    public SelectGoodsTypeDialogFragment typeDialog;

    public static GoodsSimpleFragment newInstance(GoodsDetailsEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("constant_key_data", entity);
        GoodsSimpleFragment fragment = new GoodsSimpleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the main image when the image list is null or empty, otherwise one URL per image in
     * order; for example, two images give two banner pages.
     */
    private void initBanner(){
        List<String> imgList = new ArrayList<>();
        if (goodsDetails.getGoodImages() == null || goodsDetails.getGoodImages().size() == 0){
            imgList.add(goodsDetails.getGoodsVo().getMainImage());
        }else{
            for (GoodsImageEntity entity : goodsDetails.getGoodImages()){
                imgList.add(entity.getGoodsImage());
            }
        }

        mBannerGoods.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(new ImageBannerAdapter(mActivity, imgList))
                .setIndicator(new CircleIndicator(mContext));
        mBannerGoods.start();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fg_goods_simple_content, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must precede initBanner and the setText calls, which all dereference goodsDetails;
        // getGoodsVo() and getShop() are expected to be non-null.
        goodsDetails = getArguments().getParcelable("constant_key_data");
        initBanner();
        mTvGoodsPrice.setText(goodsDetails.getGoodsVo().getPrice());
        mTvGoodsSaleNumber.setText(String.format(getString(R.string.shop_sold_xx), goodsDetails.getShop().getOrderCount()));
        mTvGoodsTitle.setText(goodsDetails.getGoodsVo().getGoodsName());
    }

    @OnClick({R2.id.stv_goods_sku, R2.id.stv_goods_prop})
    public void onClick(View view) {
        if (view.getId() == R.id.stv_goods_sku) {
            // 商品规格
            showTypeDialog(0);
        } else if (view.getId() == R.id.stv_goods_prop) {
            // 商品属性
        }
    }

    /**
     * The dialog is shown with the child fragment manager, so it belongs to this fragment, under
     * the class's simple name as tag. The position is passed through unchanged; onClick always
     * passes 0.
     */
    public void showTypeDialog(int position){
        typeDialog = SelectGoodsTypeDialogFragment.newInstance(goodsDetails.getGoodsVo(), goodsDetails.getSkus(), quantity, position);
        typeDialog.setOnCallBackListener(new GoodsSimpleSelectListener(this));
        typeDialog.show(getChildFragmentManager(), SelectGoodsTypeDialogFragment.class.getSimpleName());
    }

    public static Context getHostContextOf(GoodsSimpleFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Lets the dialog's listener store the chosen quantity, which the next showTypeDialog then
     * passes on.
     */
    public static void setQuantityOf(GoodsSimpleFragment fragment, int quantity) {
        fragment.quantity = quantity;
    }
}
