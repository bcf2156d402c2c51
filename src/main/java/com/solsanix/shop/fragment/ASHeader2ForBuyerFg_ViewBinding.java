/*
 * Binds the three header views of ASHeader2ForBuyerFg by id and clears them again on unbind. Each
 * lookup is required, so a layout missing iv_icon, tv_title or tv_desc fails at binding time
 * instead of later.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

public class ASHeader2ForBuyerFg_ViewBinding implements Unbinder {
  public ASHeader2ForBuyerFg target;

  @UiThread
  public ASHeader2ForBuyerFg_ViewBinding(ASHeader2ForBuyerFg target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASHeader2ForBuyerFg target = this.target;
    // unbind may run only once; the target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
