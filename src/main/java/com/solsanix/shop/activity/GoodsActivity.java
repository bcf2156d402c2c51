/*
 * Shows a goods detail page with two fragments loaded into the first and second containers of a
 * vertical slide layout, plus a bottom bar for shop home, chat with the seller, cart, buy and add
 * to cart. initData uses the details passed in the Intent when present, and otherwise requests
 * them by goods id, with a LoadSir service registered for load states. showDetails builds both
 * fragments from the details. The click handlers and showGoodsTypeDialog dereference goodsDetails,
 * so they rely on it having been set. Static helpers at the end expose the fragments, the load
 * service and the request and show methods.
 */
package com.solsanix.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.custom.NoScrollVerticalSlide;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.solsanix.shop.fragment.GoodsDetailsFragment;
import com.solsanix.shop.fragment.GoodsDetailsTopFragment;

import byc.imagewatcher.ImageWatcherHelper;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import app.dialog.FragmentTabAdapter;
import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.ClickThrottle;
import app.util2.CommonUtils;
import app.util2.FragmentUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.shop.listener.GoodsActivityCallback;
import app.shop.listener.GoodsDetailsCallback;
import app.shop.listener.GoodsLoadingCallback;
import app.shop.listener.GoodsSlideListener;
import app.helper.OrderViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页
 */

@Route(path = "/shop/goods")
public class GoodsActivity extends BaseActivity {

    private FragmentTabAdapter loader = null;
    //商品id
    private int goodsId;
    /**
     * Public, so other classes can assign it. It stays null when no details came in the Intent
     * until something assigns it.
     */
    public GoodsDetailsEntity goodsDetails;
    /**
     * Built by CommonUtils.buildImageOptions and handed to the top fragment. onBackPressed asks it
     * first.
     */
    private ImageWatcherHelper backInterceptor;
    private LoadService helper;
    private List<BaseFragment> specList;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Created on first use and then reused, so setData runs only once per activity.
     */
    private SelectGoodsTypeDialog goodsTypeDialog;
    @BindView(R2.id.first)
    FrameLayout mFirst;
    @BindView(R2.id.second)
    FrameLayout mSecond;
    @BindView(R2.id.dragLayout)
    NoScrollVerticalSlide mDragLayout;
    @BindView(R2.id.tv_shop_index)
    TextView mTvShopIndex;
    @BindView(R2.id.tv_shop_service)
    TextView mTvShopService;
    @BindView(R2.id.tv_shop_carts)
    TextView mTvShopCarts;
    @BindView(R2.id.tv_buy)
    TextView mTvBuy;
    @BindView(R2.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R2.id.cl_bottom_action)
    ConstraintLayout mClBottomAction;
    private GoodsDetailsTopFragment topFragment;
    private GoodsDetailsFragment detailFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_goods_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //商品ID
        goodsId = getIntent().getIntExtra("constant_key_data", 0);
        // Optional preloaded details. When present, initData makes no network request.
        goodsDetails = getIntent().getParcelableExtra("constant_key_data_2");
        backInterceptor = CommonUtils.buildImageOptions(this);
        // Registers this activity with LoadSir, with GoodsActivityCallback passed as its callback.
        // The returned service is what getHelper exposes.
        helper = LoadSir.getDefault().register(this, new GoodsActivityCallback(this));
        if (goodsDetails == null) {
            requestGoodsDetail();
        } else {
            showDetails(goodsDetails);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when backInterceptor.handleBackPressed() returns false, so a true result
        // consumes the back press.
        if (!backInterceptor.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R2.id.tv_shop_index, R2.id.tv_shop_service, R2.id.tv_shop_carts, R2.id.tv_buy, R2.id.tv_add_cart})
    public void onClick(View view) {
        // ClickThrottle decides whether this click passes. A rejected click does nothing.
        if (!ClickThrottle.isClickAllowed())
            return;
        int i = view.getId();
        if (i == R.id.tv_shop_index) {
            ShopHomeActivity.start(mContext, goodsDetails.getShop().getId());
        } else if (i == R.id.tv_shop_service) {
            // Chat is refused with a toast when the seller's user number equals the current
            // user's.
            if (StringUtils.isEqual(goodsDetails.getShop().getSellerUserNo(), CommonEntity.getInstance().getUserNo()))
                ToastUtils.show(R.string.shop_can_not_chat_with_yourself);
            else {
                OrderViewHelper.startChat(this, goodsDetails.getShop().getSellerUserNo());
            }

        } else if (i == R.id.tv_shop_carts) {
            Intent intent = new Intent(mContext, ShopCartActivity.class);
            startActivity(intent);
        } else if (i == R.id.tv_buy) {
            // Buy passes 2 and add-to-cart passes 1, the payType values documented on
            // showGoodsTypeDialog.
            showGoodsTypeDialog(2);
        } else if (i == R.id.tv_add_cart) {
            showGoodsTypeDialog(1);
        }
    }

    /**
     * 显示商品规格选择框
     *
     * @param payType 1：加入购物车，2：购买
     */
    public void showGoodsTypeDialog(int payType) {
        // On the first call, setData receives goodsDetails, 1 and payType. Later calls only switch
        // the button visibility for the new payType.
        if (goodsTypeDialog == null) {
            goodsTypeDialog = new SelectGoodsTypeDialog(this);
            goodsTypeDialog.setData(goodsDetails, 1, payType);
        } else {
            goodsTypeDialog.setButtonVisibility(payType);
        }
        goodsTypeDialog.show();
    }

    public void setDragEnabled(boolean enable) {
        // Turns vertical sliding between the two pages on or off.
        this.mDragLayout.setVerticalSlideAble(enable);
    }

    /**
     * goodsId goes under constant_key_data. The entity is added only when it is non-null; without
     * it initData sees null and fetches by id.
     */
    public static void start(Context context, int goodsId, GoodsDetailsEntity entity) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("constant_key_data", goodsId);
        if (entity != null) {
            intent.putExtra("constant_key_data_2", entity);
        }
        context.startActivity(intent);
    }

    //请求商品详情
    private void requestGoodsDetail() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("goodsId", goodsId);
        // GoodsLoadingCallback is passed where the other requests pass the activity. The response
        // goes to GoodsDetailsCallback and is parsed as GoodsDetailsEntity, and bindToLifecycle
        // ties the subscription to this activity.
        ApiClient.getInstance().request(params, "040342", new GoodsLoadingCallback(this))
                .compose(this.bindToLifecycle()).subscribe(new GoodsDetailsCallback(this)
                .setClass(GoodsDetailsEntity.class, false));

    }

    //显示商品信息
    @SuppressLint("CheckResult")
    private void showDetails(GoodsDetailsEntity details) {
        // The top fragment gets the whole details plus backInterceptor, while the detail fragment
        // gets only the goods description.
        topFragment = GoodsDetailsTopFragment.newInstance(details, backInterceptor);
        detailFragment = GoodsDetailsFragment.newInstance(details.getGoodsVo().getGoodsDesc());
        FragmentUtils.loadFragment(getSupportFragmentManager(), topFragment, R.id.first);
        FragmentUtils.loadFragment(getSupportFragmentManager(), detailFragment, R.id.second);
        // The next-page listener is set only after both fragments have been loaded.
        mDragLayout.setOnShowNextPageListener(new GoodsSlideListener(this));
    }

    public void selectTopTab(int index) {
        // The null checks let this run before showDetails or before the pager exists. Passing
        // false switches the page without a smooth scroll.
        if (topFragment != null && topFragment.getViewPager() != null) {
            topFragment.getViewPager().setCurrentItem(index, false);
        }


    }

    public static GoodsDetailsFragment getDetailFragment(GoodsActivity activity) {
        return activity.detailFragment;
    }

    public static GoodsDetailsTopFragment getTopFragment(GoodsActivity activity) {
        return activity.topFragment;
    }

    public static LoadService getHelper(GoodsActivity activity) {
        return activity.helper;
    }

    public static void requestGoodsDetailOf(GoodsActivity activity) {
        activity.requestGoodsDetail();
    }

    public static void showDetailsOf(GoodsActivity activity, GoodsDetailsEntity details) {
        activity.showDetails(details);
    }
}
