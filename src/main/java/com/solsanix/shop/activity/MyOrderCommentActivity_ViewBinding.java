/*
 * Wires the comment screen's views into the activity's fields and attaches a separate click
 * listener object to each of the three rating rows and the submit button. It keeps those four
 * views so unbind can later detach the listeners and clear every reference. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.kaelli.niceratingbar.NiceRatingBar;

import app.shop.listener.MyOrderCommentClickListener;
import app.shop.listener.MyOrderCommentClickListener2;
import app.shop.listener.MyOrderCommentClickListener3;
import app.shop.listener.MyOrderCommentClickListener4;

public class MyOrderCommentActivity_ViewBinding implements Unbinder {
  public MyOrderCommentActivity target;

  /**
   * These four views are held so unbind can remove the listeners set on them.
   */
  public View llCb1;

  public View llCb2;

  public View llCb3;

  public View tvSubmit;

  @UiThread
  public MyOrderCommentActivity_ViewBinding(MyOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderCommentActivity_ViewBinding(final MyOrderCommentActivity target, View source) {
    this.target = target;

    target.mRvOrderContent = Utils.findRequiredViewAsType(source, R.id.rv_order_content, "field 'mRvOrderContent'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
    target.mCb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'mCb1'", CheckBox.class);
    target.mCb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'mCb2'", CheckBox.class);
    target.mCb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'mCb3'", CheckBox.class);
    target.mNrbGood = Utils.findRequiredViewAsType(source, R.id.nrb_good, "field 'mNrbGood'", NiceRatingBar.class);
    View view;
    // The description string names the handler method and appears in the exception thrown when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_cb_1, "method 'onClick'");
    llCb1 = view;
    // Each listener receives both this binding and the target activity.
    view.setOnClickListener(new MyOrderCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_cb_2, "method 'onClick'");
    llCb2 = view;
    view.setOnClickListener(new MyOrderCommentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_cb_3, "method 'onClick'");
    llCb3 = view;
    view.setOnClickListener(new MyOrderCommentClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmit = view;
    view.setOnClickListener(new MyOrderCommentClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCommentActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderContent = null;
    target.mEtComment = null;
    target.mRvSelectImage = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mCb3 = null;
    target.mNrbGood = null;

    // Removing the listeners stops further clicks from reaching the listener objects once the
    // activity's fields are cleared.
    llCb1.setOnClickListener(null);
    llCb1 = null;
    llCb2.setOnClickListener(null);
    llCb2 = null;
    llCb3.setOnClickListener(null);
    llCb3 = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
