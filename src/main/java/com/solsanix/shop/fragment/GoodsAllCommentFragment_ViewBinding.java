/*
 * Binds the all-comments screen's views into a GoodsAllCommentFragment and wires its four
 * clickable text views. The constructor looks up each view in source and stores it in the target's
 * field. It also keeps the four clickable views in its own fields and gives each a separate
 * listener object that receives both this binding and the target. unbind undoes all of this and
 * may run only once.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listener.GoodsAllCommentClickOne;
import app.listener.GoodsAllCommentClickTwo;
import app.listener.GoodsAllCommentClickThree;
import app.listener.GoodsAllCommentClickFour;

public class GoodsAllCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings are already
   * gone.
   */
  public GoodsAllCommentFragment target;

  public View tv1View;

  public View tv2View;

  public View tv3View;

  public View tv4View;

  @UiThread
  public GoodsAllCommentFragment_ViewBinding(final GoodsAllCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the layout lacks
    // tv_1, so all six ids must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    // Kept so unbind can still detach the listener after the target's field has been nulled.
    tv1View = view;
    view.setOnClickListener(new GoodsAllCommentClickOne(this,target));
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new GoodsAllCommentClickTwo(this,target));
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new GoodsAllCommentClickThree(this,target));
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'mTv4' and method 'onClick'");
    target.mTv4 = Utils.castView(view, R.id.tv_4, "field 'mTv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new GoodsAllCommentClickFour(this,target));
    // These two views get no click handler, so the binding keeps no reference to them for unbind.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAllCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mRvContent = null;
    target.mSrlContent = null;

    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
  }
}
