/*
 * Binds GoodsDetailsTopFragment's title bar and pager views. The constructor fills six fields on
 * the target from source. iv_back is also kept in backView with a listener object that gets this
 * binding and the target. unbind clears the fields, detaches that listener and throws when called
 * a second time.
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

import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

import app.listener.GoodsDetailsTopClickListener;

public class GoodsDetailsTopFragment_ViewBinding implements Unbinder {
  public GoodsDetailsTopFragment target;

  public View backView;

  @UiThread
  public GoodsDetailsTopFragment_ViewBinding(final GoodsDetailsTopFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing iv_back is
    // reported against both of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new GoodsDetailsTopClickListener(this,target));
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", TabLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'mLlTitleRoot'", LinearLayout.class);
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTlTitle = null;
    target.mTvTitle = null;
    target.mLlTitleRoot = null;
    target.mNsvContent = null;

    // Only iv_back carries a listener, so it is the only view this binding keeps and detaches.
    backView.setOnClickListener(null);
    backView = null;
  }
}
