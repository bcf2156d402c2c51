/*
 * Shows one goods item's details. newInstance stores a parcelable details entity in the arguments
 * under "constant_key_data", and initData reads it back to fill the image banner and the price,
 * sold-count and title views. The view fields are filled by GoodsInfoFragment_ViewBinding.
 * Clicking the spec row hands control to the hosting GoodsActivity, which opens its type dialog at
 * position 0.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.solsanix.shop.entity.GoodsImageEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.ImageBannerAdapter;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品基本信息界面
 */
public class GoodsInfoFragment extends BaseFragment {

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
    @BindView(R2.id.v_1)
    public View mV1;

    @BindView(R2.id.stv_goods_sku)
    public SuperTextView mStvGoodsSku;
    @BindView(R2.id.stv_goods_prop)
    public SuperTextView mStvGoodsProp;

    @BindView(R2.id.v_2)
    public View mV2;

    @BindView(R2.id.fl_detail_content)
    public FrameLayout mFlDetailContent;
    @BindView(R2.id.sv_goods_info)
    public ScrollView mSvGoodsInfo;

    // 商品详情信息
    public GoodsDetailsEntity goodsDetails;

    /**
     * Attaches the entity as an argument. A fragment built with the plain constructor has no
     * arguments, so getArguments() in initData would return null and throw.
     */
    public static GoodsInfoFragment newInstance(GoodsDetailsEntity entity){
        Bundle args = new Bundle();
        args.putParcelable(  "constant_key_data", entity);
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Collects the banner image URLs. When the image list is null or empty, the single main image
     * is used, so the banner always gets at least one page. Otherwise there is one entry per
     * image, in list order: three images give three pages, none gives one page with the main
     * image.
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

        // The adapter and indicator are set before start(), so there are pages to play when it
        // starts. Registering this fragment as lifecycle observer ties the banner to the
        // fragment's lifecycle.
        mBannerGoods.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(new ImageBannerAdapter(mActivity, imgList))
                .setIndicator(new CircleIndicator(mContext));
        mBannerGoods.start();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fg_goods_info_content, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first, because initBanner and every setText below dereference goodsDetails.
        // getGoodsVo() and getShop() are expected to be non-null.
        goodsDetails = getArguments().getParcelable("constant_key_data");
        initBanner();
        mTvGoodsPrice.setText(goodsDetails.getGoodsVo().getPrice());
        // shop_sold_xx is a format string filled with the shop's order count, e.g. a count of 12
        // is inserted into its placeholder.
        mTvGoodsSaleNumber.setText(String.format(getString(R.string.shop_sold_xx), goodsDetails.getShop().getOrderCount()));
        mTvGoodsTitle.setText(goodsDetails.getGoodsVo().getGoodsName());
    }

    @OnClick({R2.id.stv_goods_sku, R2.id.stv_goods_prop})
    public void onClick(View view) {
        // The cast below requires the host activity to be a GoodsActivity; any other host throws
        // ClassCastException on this click.
        if (view.getId() == R.id.stv_goods_sku) {
            // 商品规格
            ((GoodsActivity)mActivity).showGoodsTypeDialog(0);
        } else if (view.getId() == R.id.stv_goods_prop) {
            // 商品属性
        }
    }
}
