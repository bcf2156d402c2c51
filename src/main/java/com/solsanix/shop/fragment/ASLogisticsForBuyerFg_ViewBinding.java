/*
 * Binds the views of ASLogisticsForBuyerFg by id. Clicks on the send-way and submit views go to
 * listener objects built with both this binding and the fragment. The two clickable views are kept
 * in fields so unbind can detach their listeners before dropping the references; the other views
 * are only looked up, type-checked and assigned.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.listener.LogisticsBuyerClickListener;
import app.listener.LogisticsBuyerViewClickListener;

public class ASLogisticsForBuyerFg_ViewBinding implements Unbinder {
  public ASLogisticsForBuyerFg target;

  public View viewSelectSendWay;

  public View viewSubmit;

  @UiThread
  public ASLogisticsForBuyerFg_ViewBinding(final ASLogisticsForBuyerFg target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Looked up untyped first because the same view both fills the field and receives the click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_send_way, "field 'mTvSelectSendWay' and method 'onClick'");
    target.mTvSelectSendWay = Utils.castView(view, R.id.tv_select_send_way, "field 'mTvSelectSendWay'", TextView.class);
    // Kept so unbind can remove this listener later.
    viewSelectSendWay = view;
    view.setOnClickListener(new LogisticsBuyerClickListener(this, target));
    target.mEtSendOrderNo = Utils.findRequiredViewAsType(source, R.id.et_send_order_no, "field 'mEtSendOrderNo'", EditText.class);
    target.mEtReturnDesc = Utils.findRequiredViewAsType(source, R.id.et_return_desc, "field 'mEtReturnDesc'", EditText.class);
    target.mRvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'mRvUploadImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new LogisticsBuyerViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ASLogisticsForBuyerFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.mTvAddress = null;
    target.mTvSelectSendWay = null;
    target.mEtSendOrderNo = null;
    target.mEtReturnDesc = null;
    target.mRvUploadImage = null;
    target.mTvSubmit = null;

    // Listeners are set to null, so these views no longer call into the fragment after unbind.
    viewSelectSendWay.setOnClickListener(null);
    viewSelectSendWay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
