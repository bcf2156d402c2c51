/*
 * Binder that finds the tab layout and the pager by id in the given root and assigns them to the
 * activity; unbind sets both fields to null and may run only once.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

public class FansAndConcernActivity_ViewBinding implements Unbinder {
  public FansAndConcernActivity target;

  @UiThread
  public FansAndConcernActivity_ViewBinding(FansAndConcernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansAndConcernActivity_ViewBinding(FansAndConcernActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type.
    target.mTabFanConcern = Utils.findRequiredViewAsType(source, R.id.tab_fan_concern, "field 'mTabFanConcern'", TabLayout.class);
    target.mVpTabFanConcern = Utils.findRequiredViewAsType(source, R.id.vp_tab_fan_concern, "field 'mVpTabFanConcern'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAndConcernActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabFanConcern = null;
    target.mVpTabFanConcern = null;
  }
}
