/*
 * Connects the fragment's layout views to its fields and routes two buttons to its onClick. The
 * constructor looks up six views by id, failing if any is missing or of the wrong type, and wraps
 * the dismiss and start-live clicks in debouncing listeners. unbind undoes all of this and may be
 * called only once.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  public LiveHomeFragment target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  public View rlBtnDismissView;
  public View rlStartLiveView;


  @UiThread
  public LiveHomeFragment_ViewBinding(final LiveHomeFragment target, View source) {
    this.target = target;

    target.mVShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mVShadow'");
    target.mRvAllLiveClassTab = Utils.findRequiredViewAsType(source, R.id.rv_all_live_class_tab,
        "field 'mRvAllLiveClassTab'", RecyclerView.class);
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    View view = Utils.findRequiredView(source, R.id.rl_btn_dismiss, "field 'mRlBtnDismiss' and method 'onClick'");
    target.mRlBtnDismiss = Utils.castView(view, R.id.rl_btn_dismiss, "field 'mRlBtnDismiss'", RelativeLayout.class);
    rlBtnDismissView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvHotLiveAnchor = Utils.findRequiredViewAsType(source, R.id.rv_hot_live_anchor, "field 'mRvHotLiveAnchor'", RecyclerView.class);
    target.mSrlLiveHome = Utils.findRequiredViewAsType(source, R.id.srl_live_home, "field 'mSrlLiveHome'",SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_start_live, "field 'mRlStartLive' and method 'onClick'");
    target.mRlStartLive = Utils.castView(view, R.id.rl_start_live, "field 'mRlStartLive'", ConstraintLayout.class);
    rlStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVShadow = null;
    target.mRvAllLiveClassTab = null;
    target.mRlBtnDismiss = null;
    target.mRvHotLiveAnchor = null;
    target.mSrlLiveHome = null;
    target.mRlStartLive = null;
    rlBtnDismissView.setOnClickListener(null);
    rlBtnDismissView = null;
    rlStartLiveView.setOnClickListener(null);
    rlStartLiveView = null;

  }
}
