/*
 * Binds SelectGoodsTypeDialogFragment's fields to the views of its inflated layout, and wires the
 * goods icon, add-to-cart and buy-now views to click listeners that are given both this binding
 * and the fragment. The constructor does all lookups at once. unbind reverses the work by clearing
 * the fields and detaching the listeners.
 */
package com.solsanix.shop.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentClickListenerA;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentClickListenerB;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentClickListenerC;

public class SelectGoodsTypeDialogFragment_ViewBinding implements Unbinder {
    public SelectGoodsTypeDialogFragment target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    public View addCartView;
    public View goodsIconView;
    public View buyNowView;

    @UiThread
    public SelectGoodsTypeDialogFragment_ViewBinding(final SelectGoodsTypeDialogFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_goods_icon, "field 'mIvGoodsIcon' and method 'onClick'");
        target.mIvGoodsIcon = Utils.castView(view, R.id.iv_goods_icon, "field 'mIvGoodsIcon'", ImageView.class);
        goodsIconView = view;
        // Each listener is given this binding and the fragment.
        view.setOnClickListener(new SelectGoodsTypeDialogFragmentClickListenerA(this, target));
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_sign, "field 'mTvGoodsPriceSign'", TextView.class);
        target.mTvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number, "field 'mTvStockNumber'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mAsuView = Utils.findRequiredViewAsType(source, R.id.asu_view, "field 'mAsuView'", AddSubUtils.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
        target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
        addCartView = view;
        view.setOnClickListener(new SelectGoodsTypeDialogFragmentClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
        target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
        buyNowView = view;
        view.setOnClickListener(new SelectGoodsTypeDialogFragmentClickListenerC(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGoodsTypeDialogFragment source = target;
        // A second unbind throws, because target is cleared on the first call.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        source.mIvGoodsIcon = null;
        source.mTvGoodsPrice = null;
        source.mTvGoodsPriceSign = null;
        source.mTvStockNumber = null;
        source.mLlContent = null;
        source.mAsuView = null;
        source.mTvAddCart = null;
        source.mTvBuyNow = null;
        // Detaching the listeners stops the views from holding this binding and the fragment after
        // unbind.
        goodsIconView.setOnClickListener(null);
        goodsIconView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}
