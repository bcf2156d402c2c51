/*
 * Binds the goods page's two containers, its slide layout and its five bottom-bar buttons into
 * GoodsActivity's fields. Each button gets its own click listener class, and each button view is
 * kept for unbind. The single-argument constructor looks the views up in the window's decor view.
 * unbind nulls every bound field, detaches all five listeners, and throws if it is called again.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.solsanix.shop.custom.NoScrollVerticalSlide;

import app.shop.listener.GoodsFifthClickListener;
import app.shop.listener.GoodsFirstClickListener;
import app.shop.listener.GoodsFourthClickListener;
import app.shop.listener.GoodsSecondClickListener;
import app.shop.listener.GoodsThirdClickListener;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  private View shopIndexView;
  private View shopServiceView;
  private View shopCartsView;
  private View buyView;
  private View addCartView;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description if the id is missing, so the layout must
    // contain every one of these ids.
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.first, "field 'mFirst'", FrameLayout.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", FrameLayout.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'mDragLayout'", NoScrollVerticalSlide.class);
    // All five buttons follow the same steps: find the view, cast it to TextView, keep the view,
    // then set a listener built with this binding and the target.
    view = Utils.findRequiredView(source, R.id.tv_shop_index, "field 'mTvShopIndex' and method 'onClick'");
    target.mTvShopIndex = Utils.castView(view, R.id.tv_shop_index, "field 'mTvShopIndex'", TextView.class);
    shopIndexView = view;
    // The first through fifth listeners go to shop index, service, carts, buy and add to cart, in
    // that order.
    view.setOnClickListener(new GoodsFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_shop_service, "field 'mTvShopService' and method 'onClick'");
    target.mTvShopService = Utils.castView(view, R.id.tv_shop_service, "field 'mTvShopService'", TextView.class);
    shopServiceView = view;
    view.setOnClickListener(new GoodsSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_shop_carts, "field 'mTvShopCarts' and method 'onClick'");
    target.mTvShopCarts = Utils.castView(view, R.id.tv_shop_carts, "field 'mTvShopCarts'", TextView.class);
    shopCartsView = view;
    view.setOnClickListener(new GoodsThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new GoodsFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new GoodsFifthClickListener(this, target));
    // The bottom bar container is bound without a listener, so unbind only has to null its field.
    target.mClBottomAction = Utils.findRequiredViewAsType(source, R.id.cl_bottom_action, "field 'mClBottomAction'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // target doubles as the bound flag. Nulling it on the first call makes any repeated call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirst = null;
    target.mSecond = null;
    target.mDragLayout = null;
    target.mTvShopIndex = null;
    target.mTvShopService = null;
    target.mTvShopCarts = null;
    target.mTvBuy = null;
    target.mTvAddCart = null;
    target.mClBottomAction = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    shopIndexView.setOnClickListener(null);
    shopIndexView = null;
    shopServiceView.setOnClickListener(null);
    shopServiceView = null;
    shopCartsView.setOnClickListener(null);
    shopCartsView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
