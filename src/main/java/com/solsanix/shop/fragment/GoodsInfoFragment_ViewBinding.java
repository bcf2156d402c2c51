/*
 * Looks up each view by id in the inflated source view and stores it into the matching public
 * field of GoodsInfoFragment. It also attaches one click listener object to each of the two rows,
 * the spec row and the property row. findRequiredView throws when an id is absent, so the layout
 * must contain every id used here. The binding keeps the fragment and both clickable views so that
 * unbind can clear the fields and detach the listeners. A second unbind throws.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.youth.banner.Banner;

import app.listener.GoodsInfoClickListener;
import app.listener.GoodsInfoViewClickListener;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  public GoodsInfoFragment target;

  public View viewGoodsSku;

  public View viewGoodsProp;

  /**
   * Runs once per inflated layout. For each clickable row it finds the view, casts it into the
   * field, saves the raw view, then sets its listener.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", Banner.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_sign, "field 'mTvGoodsPriceSign'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_number, "field 'mTvGoodsSaleNumber'", TextView.class);
    target.mV1 = Utils.findRequiredView(source, R.id.v_1, "field 'mV1'");
    // The description names both the field and the onClick method, so the error raised for a
    // missing view points at both uses.
    view = Utils.findRequiredView(source, R.id.stv_goods_sku, "field 'mStvGoodsSku' and method 'onClick'");
    target.mStvGoodsSku = Utils.castView(view, R.id.stv_goods_sku, "field 'mStvGoodsSku'", SuperTextView.class);
    // The raw view is kept here because unbind nulls target.mStvGoodsSku before it detaches the
    // listener.
    viewGoodsSku = view;
    // The listener receives both this binding and the fragment.
    view.setOnClickListener(new GoodsInfoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.stv_goods_prop, "field 'mStvGoodsProp' and method 'onClick'");
    target.mStvGoodsProp = Utils.castView(view, R.id.stv_goods_prop, "field 'mStvGoodsProp'", SuperTextView.class);
    viewGoodsProp = view;
    view.setOnClickListener(new GoodsInfoViewClickListener(this,target));
    target.mV2 = Utils.findRequiredView(source, R.id.v_2, "field 'mV2'");
    target.mFlDetailContent = Utils.findRequiredViewAsType(source, R.id.fl_detail_content, "field 'mFlDetailContent'", FrameLayout.class);
    target.mSvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'mSvGoodsInfo'", ScrollView.class);
  }

  /**
   * Nulls this.target before anything else, so a repeated call fails the guard instead of clearing
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local so its fields can still be cleared after the binding's own
    // reference is dropped.
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGoods = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPriceSign = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsSaleNumber = null;
    target.mV1 = null;
    target.mStvGoodsSku = null;
    target.mStvGoodsProp = null;
    target.mV2 = null;
    target.mFlDetailContent = null;
    target.mSvGoodsInfo = null;

    // Detaching the listeners means the views no longer hold listener objects, which carry
    // references to the binding and the fragment.
    viewGoodsSku.setOnClickListener(null);
    viewGoodsSku = null;
    viewGoodsProp.setOnClickListener(null);
    viewGoodsProp = null;
  }
}
