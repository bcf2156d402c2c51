/*
 * Binds SearchCommodityActivity's search box, right-hand text, toolbar, tab layout and pager to
 * views found under a root view. Only the right-hand text gets a click listener. unbind clears the
 * fields and that listener; it may run only once, and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.shop.callback.SearchCommodityClickListener;

public class SearchCommodityActivity_ViewBinding implements Unbinder {
  public SearchCommodityActivity target;

  /**
   * Kept so unbind can remove the listener from the right-hand text.
   */
  public View rightView;

  @UiThread
  public SearchCommodityActivity_ViewBinding(SearchCommodityActivity target) {
    // The decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCommodityActivity_ViewBinding(final SearchCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Found as a plain View first, so the same instance can be stored here and given a listener
    // built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new SearchCommodityClickListener(this,target));
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", Toolbar.class);
    target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
    target.mVpShopContent = Utils.findRequiredViewAsType(source, R.id.vp_shop_content, "field 'mVpShopContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommodityActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvRight = null;
    target.mTbSearch = null;
    target.mTlTab = null;
    target.mVpShopContent = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
