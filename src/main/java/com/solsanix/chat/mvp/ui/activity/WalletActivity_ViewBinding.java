/*
 * Connects WalletActivity to its layout by finding a tab bar and a pager in the window and storing
 * them in the activity's fields. unbind clears those fields again, and calling it a second time
 * throws.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.mTlPurse = Utils.findRequiredViewAsType(source, R.id.tl_purse, "field 'mTlPurse'", TabLayout.class);
    target.mVpPurse = Utils.findRequiredViewAsType(source, R.id.vp_purse, "field 'mVpPurse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a repeated call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlPurse = null;
    target.mVpPurse = null;
  }
}
