/*
 * Attaches a SelectGroupTypeClickListener, built from this binding and the activity, to the
 * common-type view, and detaches it again in unbind. No activity field receives the view, so the
 * binding holds the only reference to it.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.friend.listener.SelectGroupTypeClickListener;

public class SelectGroupTypeActivity_ViewBinding implements Unbinder {
  public SelectGroupTypeActivity target;

  public View viewStvCommonType;


  @UiThread
  public SelectGroupTypeActivity_ViewBinding(SelectGroupTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupTypeActivity_ViewBinding(final SelectGroupTypeActivity target, View source) {
    this.target = target;

    View view;
    // The view is required only for its click method, so a layout without this id throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.stv_common_type, "method 'onViewClicked'");
    viewStvCommonType = view;
    view.setOnClickListener(new SelectGroupTypeClickListener(this,target)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw here rather than reach
    // setOnClickListener on a reference that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewStvCommonType.setOnClickListener(null);
    viewStvCommonType = null;
  }
}
