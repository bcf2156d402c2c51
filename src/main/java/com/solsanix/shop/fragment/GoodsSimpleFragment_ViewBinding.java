/*
 * Finds the banner, the price, title and sold-count views, and the two rows of GoodsSimpleFragment
 * in the inflated view, and stores them into its fields. It also attaches a separate click
 * listener object to the spec row and to the property row. findRequiredView throws when a view id
 * is absent from the layout. unbind nulls every bound field, detaches both listeners and refuses a
 * second call.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.youth.banner.Banner;

import app.listener.GoodsSimpleClickListener;
import app.listener.GoodsSimpleBindingClickListener;

public class GoodsSimpleFragment_ViewBinding implements Unbinder {
  public GoodsSimpleFragment target;

  public View viewGoodsSku;

  public View viewGoodsProp;

  @UiThread
  public GoodsSimpleFragment_ViewBinding(final GoodsSimpleFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", Banner.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_sign, "field 'mTvGoodsPriceSign'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_number, "field 'mTvGoodsSaleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_goods_sku, "field 'mStvGoodsSku' and method 'onClick'");
    target.mStvGoodsSku = Utils.castView(view, R.id.stv_goods_sku, "field 'mStvGoodsSku'", SuperTextView.class);
    // The raw view is saved because unbind nulls the fragment field before it detaches the
    // listener.
    viewGoodsSku = view;
    // The listener receives both this binding and the fragment.
    view.setOnClickListener(new GoodsSimpleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.stv_goods_prop, "field 'mStvGoodsProp' and method 'onClick'");
    target.mStvGoodsProp = Utils.castView(view, R.id.stv_goods_prop, "field 'mStvGoodsProp'", SuperTextView.class);
    viewGoodsProp = view;
    view.setOnClickListener(new GoodsSimpleBindingClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local and this.target is nulled first, so a repeated unbind hits
    // the IllegalStateException guard.
    GoodsSimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGoods = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPriceSign = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsSaleNumber = null;
    target.mStvGoodsSku = null;
    target.mStvGoodsProp = null;

    // Detaching the listeners stops the views from holding objects that reference the binding and
    // the fragment.
    viewGoodsSku.setOnClickListener(null);
    viewGoodsSku = null;
    viewGoodsProp.setOnClickListener(null);
    viewGoodsProp = null;
  }
}
