/*
 * Binds a SelectGoodsTypeDialog's view fields and click handlers to views in its window layout,
 * and undoes that binding on unbind. The constructor looks up each required view by resource id
 * and stores it on the dialog. It attaches one listener each to the add-to-cart, buy-now and close
 * views, and keeps those three views here so unbind can detach them. After construction, unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.solsanix.shop.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.solsanix.shop.custom.sku.view.SkuSelectScrollView;

import app.shop.dialog.listeners.GoodsTypeDialogClickListenerA;
import app.shop.dialog.listeners.GoodsTypeDialogClickListenerB;
import app.shop.dialog.listeners.GoodsTypeDialogClickListenerC;

public class SelectGoodsTypeDialog_ViewBinding implements Unbinder {
  public SelectGoodsTypeDialog target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  public View viewAddCart;

  public View viewBuyNow;

  public View viewClose;

  @UiThread
  public SelectGoodsTypeDialog_ViewBinding(SelectGoodsTypeDialog target) {
    // Searches the dialog window's decor view, so the dialog's window must already exist when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsTypeDialog_ViewBinding(final SelectGoodsTypeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.mIvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mIvGoodsIcon'", ImageView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_sign, "field 'mTvGoodsPriceSign'", TextView.class);
    target.mTvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number, "field 'mTvStockNumber'", TextView.class);
    target.mScrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'mScrollSkuList'", SkuSelectScrollView.class);
    target.mAsuView = Utils.findRequiredViewAsType(source, R.id.asu_view, "field 'mAsuView'", AddSubUtils.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new GoodsTypeDialogClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new GoodsTypeDialogClickListenerB(this, target));
    // The close view is not stored on the dialog; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new GoodsTypeDialogClickListenerC(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsTypeDialog target = this.target;
    // The constructor always sets target, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsIcon = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPriceSign = null;
    target.mTvStockNumber = null;
    target.mScrollSkuList = null;
    target.mAsuView = null;
    target.mTvAddCart = null;
    target.mTvBuyNow = null;

    // Detaching listeners drops their references to this binding and the dialog.
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
