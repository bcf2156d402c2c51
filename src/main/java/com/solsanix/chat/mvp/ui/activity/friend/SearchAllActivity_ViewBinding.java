/*
 * Connects the layout views of a SearchAllActivity to its fields and wires click handling on three
 * of them. The constructor looks up each id under a root view and stores the views in the
 * activity's fields. It also keeps its own references to the three clickable views, each of which
 * gets a listener built from this binding and the activity. unbind later nulls the activity
 * fields, detaches those listeners and drops the references, and it can run only once because a
 * second call finds the target already cleared.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.friend.listener.SearchAllClickListener;
import app.friend.listener.SearchAllClickListenerTwo;
import app.friend.listener.SearchAllClickListenerThree;

public class SearchAllActivity_ViewBinding implements Unbinder {
  public SearchAllActivity target;

  public View viewSearchHistoryTitle;

  public View viewTvRight;

  public View viewSearchHotTitle;


  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's full view tree by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails here instead of leaving a null
    // field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is fetched once and then serves as the field, the kept reference and the listener
    // owner; castView checks it against TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new SearchAllClickListener(this, target));
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", Toolbar.class);
    target.mLlSearchHotHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHotHistory'", LinearLayout.class);
    target.mTabLayoutSearch = Utils.findRequiredViewAsType(source, R.id.tab_layout_search, "field 'mTabLayoutSearch'", TabLayout.class);
    target.mVpSearchContent = Utils.findRequiredViewAsType(source, R.id.vp_search_content, "field 'mVpSearchContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.stv_search_history_title, "field 'mStvSearchHistoryTitle' and method 'onViewClicked'");
    target.mStvSearchHistoryTitle = Utils.castView(view, R.id.stv_search_history_title, "field 'mStvSearchHistoryTitle'", SuperTextView.class);
    viewSearchHistoryTitle = view;
    view.setOnClickListener(new SearchAllClickListenerTwo(this, target));
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.stv_search_hot_title, "field 'mStvSearchHotTitle' and method 'onViewClicked'");
    target.mStvSearchHotTitle = Utils.castView(view, R.id.stv_search_hot_title, "field 'mStvSearchHotTitle'", SuperTextView.class);
    viewSearchHotTitle = view;
    view.setOnClickListener(new SearchAllClickListenerThree(this, target));
    target.mLlSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mLlSearchHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail at this check instead of running
    // against fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvRight = null;
    target.mTbSearch = null;
    target.mLlSearchHotHistory = null;
    target.mTabLayoutSearch = null;
    target.mVpSearchContent = null;
    target.mStvSearchHistoryTitle = null;
    target.mVLine = null;
    target.mStvSearchHotTitle = null;
    target.mLlSearchHot = null;

    // Detaching the listeners set in the constructor means clicks after unbind no longer reach
    // them.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewSearchHistoryTitle.setOnClickListener(null);
    viewSearchHistoryTitle = null;
    viewSearchHotTitle.setOnClickListener(null);
    viewSearchHotTitle = null;
  }
}
