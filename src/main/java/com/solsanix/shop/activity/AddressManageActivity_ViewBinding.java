/*
 * Wires AddressManageActivity's views by searching a root view for the recycler view and the
 * submit button. The recycler view is stored on the activity, and submit clicks go to
 * AddressManageViewClickListener2, which is given both this binding and the target. unbind clears
 * those references and can succeed only once per binding.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.AddressManageViewClickListener2;

public class AddressManageActivity_ViewBinding implements Unbinder {
  public AddressManageActivity target;

  public View submitView;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // With no root given, the search starts from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // The button is looked up only to attach the click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new AddressManageViewClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    // Removing the listener drops its references to this binding and the activity before the view
    // reference is released.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
