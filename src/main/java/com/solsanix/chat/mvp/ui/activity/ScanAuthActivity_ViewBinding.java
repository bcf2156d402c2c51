/*
 * Binds the views of ScanAuthActivity's layout to the activity's fields and sets click handling on
 * the agree and refuse buttons; unbind undoes all of it. The constructor looks up each id under
 * the given root view and fails if an id is missing or has the wrong type. unbind clears the
 * fields and the listeners in one pass.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.ui.callback.ScanAuthClickListener;
import app.ui.callback.ScanAuthClickListener2;

public class ScanAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as cleared, so a
   * second unbind throws IllegalStateException.
   */
  public ScanAuthActivity target;

  /**
   * The agree and refuse views are held here, apart from the activity's fields, because unbind
   * nulls those fields first and still needs these views to remove their listeners.
   */
  public View viewTvAgree;

  public View viewTvRefuse;

  @UiThread
  public ScanAuthActivity_ViewBinding(ScanAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAuthActivity_ViewBinding(final ScanAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppAbout = Utils.findRequiredViewAsType(source, R.id.tv_app_about, "field 'mTvAppAbout'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    // The text passed to each lookup only labels the error thrown when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new ScanAuthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onViewClicked'");
    target.mTvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new ScanAuthClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvAppAbout = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserInfo = null;
    target.mTvAgree = null;
    target.mTvRefuse = null;

    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
  }
}
