/*
 * Looks up the fragment's input field and enter button in the inflated view, stores them on the
 * fragment and attaches a BindPidClickListener to the button; unbind reverses this. Both views are
 * required, so the lookup throws if the layout lacks either id or has the wrong view type.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.chat.listener2.BindPidClickListener;

public class BindPidFragment_ViewBinding implements Unbinder {
  public BindPidFragment target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's own field is cleared.
   */
  public View tvBindEnterView;

  @UiThread
  public BindPidFragment_ViewBinding(final BindPidFragment target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_bind_enter, "field 'mTvBindEnter' and method 'onViewClicked'");
    target.mTvBindEnter = Utils.castView(view, R.id.tv_bind_enter, "field 'mTvBindEnter'", TextView.class);
    tvBindEnterView = view;
    view.setOnClickListener(new BindPidClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPidFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvBindEnter = null;

    tvBindEnterView.setOnClickListener(null);
    tvBindEnterView = null;
  }
}
