/*
 * Binds GoodsCommentFragment's views and its two tap targets. The constructor fills the target's
 * four view fields and keeps the two clickable views in its own fields. Each of those gets a
 * listener object holding this binding and the target. unbind clears the fields, detaches both
 * listeners and throws if it runs twice.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;

import app.listener.GoodsCommentClickOne;
import app.listener.GoodsCommentClickTwo;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
  public GoodsCommentFragment target;

  public View allGoodsCommentView;

  public View enterShopView;

  @UiThread
  public GoodsCommentFragment_ViewBinding(final GoodsCommentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_all_goods_comment, "field 'mStvAllGoodsComment' and method 'onClick'");
    target.mStvAllGoodsComment = Utils.castView(view, R.id.stv_all_goods_comment, "field 'mStvAllGoodsComment'", SuperTextView.class);
    allGoodsCommentView = view;
    view.setOnClickListener(new GoodsCommentClickOne(this,target));
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlGoodsComment = Utils.findRequiredViewAsType(source, R.id.ll_goods_comment, "field 'mLlGoodsComment'", LinearLayout.class);
    // tv_enter_shop has no field on the target, only a click handler, so enterShopView is this
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onClick'");
    enterShopView = view;
    view.setOnClickListener(new GoodsCommentClickTwo(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvAllGoodsComment = null;
    target.mIvShopIcon = null;
    target.mTvShopName = null;
    target.mLlGoodsComment = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above, and enterShopView never had a target field.
    allGoodsCommentView.setOnClickListener(null);
    allGoodsCommentView = null;
    enterShopView.setOnClickListener(null);
    enterShopView = null;
  }
}
