/*
 * Wires the AddCommodityActivity view fields and the bind-enter click listener the Butter Knife
 * way. The constructor looks up each required view in the root view (the decor view by default),
 * assigns it into the activity, and attaches an AddCommodityClickListener to tv_bind_enter. unbind
 * clears every field, removes that listener, and refuses to run twice.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.shop.callback.AddCommodityClickListener;

public class AddCommodityActivity_ViewBinding implements Unbinder {
  public AddCommodityActivity target;

  /**
   * Kept here so unbind can still reach the clicked view after the activity's field has been
   * cleared.
   */
  public View bindEnterView;

  @UiThread
  public AddCommodityActivity_ViewBinding(AddCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommodityActivity_ViewBinding(final AddCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearchCommodity = Utils.findRequiredViewAsType(source, R.id.et_search_commodity, "field 'mEtSearchCommodity'", EditText.class);
    target.mRvCommodityContent = Utils.findRequiredViewAsType(source, R.id.rv_commodity_content, "field 'mRvCommodityContent'", RecyclerView.class);
    target.mTvAddCommodityHint = Utils.findRequiredViewAsType(source, R.id.tv_add_commodity_hint, "field 'mTvAddCommodityHint'", TextView.class);
    target.mTvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'mTvBindTitle'", TextView.class);
    target.mTvBindHint = Utils.findRequiredViewAsType(source, R.id.tv_bind_hint, "field 'mTvBindHint'", TextView.class);
    // findRequiredView throws when the id is missing. The description string names both the field
    // and the click method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_bind_enter, "field 'mTvBindEnter' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.mTvBindEnter = Utils.castView(view, R.id.tv_bind_enter, "field 'mTvBindEnter'", TextView.class);
    bindEnterView = view;
    view.setOnClickListener(new AddCommodityClickListener(this, target));
    target.mLlBindPid = Utils.findRequiredViewAsType(source, R.id.ll_bind_pid, "field 'mLlBindPid'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommodityActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchCommodity = null;
    target.mRvCommodityContent = null;
    target.mTvAddCommodityHint = null;
    target.mTvBindTitle = null;
    target.mTvBindHint = null;
    target.mTvBindEnter = null;
    target.mLlBindPid = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // listener, which refers back to this binding and the activity.
    bindEnterView.setOnClickListener(null);
    bindEnterView = null;
  }
}
