/*
 * Binds the review management screen's tab strip, pager and search field from a source view, which
 * defaults to the window's decor view. It attaches to the search field a click listener built from
 * this binding and the activity. The search view is held here so unbind can remove that listener
 * after nulling the activity's fields. A second unbind throws IllegalStateException.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

import app.shop.listener.CommentManageClickListener;

public class CommentManageActivity_ViewBinding implements Unbinder {
  public CommentManageActivity target;

  /**
   * Held only so unbind can detach the listener set on the search field.
   */
  public View clickSearchView;

  @UiThread
  public CommentManageActivity_ViewBinding(CommentManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManageActivity_ViewBinding(final CommentManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    // Found first as a plain View so the same reference can be cast, stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_click_search, "field 'mTvClickSearch' and method 'onClick'");
    target.mTvClickSearch = Utils.castView(view, R.id.tv_click_search, "field 'mTvClickSearch'", TextView.class);
    clickSearchView = view;
    view.setOnClickListener(new CommentManageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    target.mTlTab = null;
    target.mVpContent = null;
    target.mTvClickSearch = null;

    clickSearchView.setOnClickListener(null);
    clickSearchView = null;
  }
}
