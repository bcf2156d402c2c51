/*
 * Looks up every view the buyer after-sale details screen needs from a source view and stores each
 * in the matching activity field. It also wires click listeners onto the cancel-apply, complain
 * and logistics-description views. Each lookup uses ButterKnife's required-view helpers, so a
 * missing id or a view of the wrong class stops binding with an exception whose text names the
 * field. The three clickable views are also held in this object so unbind can detach their
 * listeners after it has nulled the activity's fields. Unbind works once; a second call throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;

import app.shop.listener.AfterSaleButtonClickListener;
import app.shop.listener.AfterSaleButtonClickListener2;
import app.shop.listener.AfterSaleDetailsClickListener2;

public class AfterSaleDetailsForBuyerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as proof that it already
   * ran.
   */
  public AfterSaleDetailsForBuyerActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; complainView and
   * logisticsDescView serve the same purpose.
   */
  public View cancelApplyView;

  public View complainView;

  public View logisticsDescView;

  @UiThread
  public AfterSaleDetailsForBuyerActivity_ViewBinding(
      AfterSaleDetailsForBuyerActivity target)
  {
    // Binding against the decor view lets the lookups reach any view in the activity's window,
    // including the content inflated from its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsForBuyerActivity_ViewBinding(
      final AfterSaleDetailsForBuyerActivity target,
      View source)
  {
    this.target = target;

    // Reused scratch variable: each clickable view is first found as a plain View and then cast,
    // so the same reference can be stored, kept here and given a listener.
    View view;
    // Lookups run in this order and stop at the first failure, which leaves every later field
    // unset.
    target.mFlHeaderContent =
        Utils.findRequiredViewAsType(source, R.id.fl_header_content, "field 'mFlHeaderContent'", FrameLayout.class);
    target.mStvAfterSaleDesc =
        Utils.findRequiredViewAsType(source, R.id.stv_after_sale_desc, "field 'mStvAfterSaleDesc'", SuperTextView.class);
    target.mStvAfterSaleTitle =
        Utils.findRequiredViewAsType(source, R.id.stv_after_sale_title, "field 'mStvAfterSaleTitle'", SuperTextView.class);
    target.mIvOrderGoodsIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_order_goods_icon, "field 'mIvOrderGoodsIcon'", ImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsPropDesc =
        Utils.findRequiredViewAsType(source, R.id.tv_goods_prop_desc, "field 'mTvGoodsPropDesc'", TextView.class);
    target.mTvGoodsNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
    target.mTvGoodsPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvSubmit1 = Utils.findRequiredViewAsType(source, R.id.tv_submit_1, "field 'mTvSubmit1'", TextView.class);
    target.mTvOrderAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    // No cast here: a view of any class with this id is accepted.
    target.mV2 = Utils.findRequiredView(source, R.id.v_2, "field 'mV2'");
    target.mLlAfterOrderInfo =
        Utils.findRequiredViewAsType(source, R.id.ll_after_order_info, "field 'mLlAfterOrderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_apply, "field 'mTvCancelApply' and method 'onClick'");
    // castView throws if the view found above is not a TextView; its message again names the
    // field.
    target.mTvCancelApply = Utils.castView(view, R.id.tv_cancel_apply, "field 'mTvCancelApply'", TextView.class);
    cancelApplyView = view;
    // The listener is built from this binding and the activity; the lookup message above ties this
    // view to the activity's onClick method.
    view.setOnClickListener(new AfterSaleButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'mTvComplain' and method 'onClick'");
    target.mTvComplain = Utils.castView(view, R.id.tv_complain, "field 'mTvComplain'", TextView.class);
    complainView = view;
    view.setOnClickListener(new AfterSaleButtonClickListener2(this, target));
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mFlLogisticsContent =
        Utils.findRequiredViewAsType(source, R.id.fl_logistics_content, "field 'mFlLogisticsContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_logistics_desc, "field 'mStvLogisticsDesc' and method 'onClick'");
    target.mStvLogisticsDesc = Utils.castView(view, R.id.stv_logistics_desc, "field 'mStvLogisticsDesc'", SuperTextView.class);
    logisticsDescView = view;
    view.setOnClickListener(new AfterSaleDetailsClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailsForBuyerActivity target = this.target;
    // Guards against a repeated call: after the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is used for the rest of the method.
    this.target = null;

    target.mFlHeaderContent = null;
    target.mStvAfterSaleDesc = null;
    target.mStvAfterSaleTitle = null;
    target.mIvOrderGoodsIcon = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsPropDesc = null;
    target.mTvGoodsNumber = null;
    target.mTvGoodsPrice = null;
    target.mTvSubmit1 = null;
    target.mTvOrderAmount = null;
    target.mV2 = null;
    target.mLlAfterOrderInfo = null;
    target.mTvCancelApply = null;
    target.mTvComplain = null;
    target.mSvContent = null;
    target.mFlLogisticsContent = null;
    target.mStvLogisticsDesc = null;

    // Removing the listeners means the views no longer hold the listener objects that were built
    // with this binding and the activity.
    cancelApplyView.setOnClickListener(null);
    cancelApplyView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    logisticsDescView.setOnClickListener(null);
    logisticsDescView = null;
  }
}
