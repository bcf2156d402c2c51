/*
 * Looks up the tab strip and pager of LiveConsumeRankActivity by id, stores them in its fields,
 * and nulls them on unbind. When only the activity is given, lookup starts from its window's decor
 * view. A missing or mistyped view makes findRequiredViewAsType throw, naming the field.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

public class LiveConsumeRankActivity_ViewBinding implements Unbinder {
  public LiveConsumeRankActivity target;

  @UiThread
  public LiveConsumeRankActivity_ViewBinding(LiveConsumeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveConsumeRankActivity_ViewBinding(LiveConsumeRankActivity target, View source) {
    this.target = target;

    target.mTbConsumeTab = Utils.findRequiredViewAsType(source, R.id.tb_consume_tab, "field 'mTbConsumeTab'", TabLayout.class);
    target.mVpConsumeContent = Utils.findRequiredViewAsType(source, R.id.vp_consume_content, "field 'mVpConsumeContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveConsumeRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above and throws.
    this.target = null;

    target.mTbConsumeTab = null;
    target.mVpConsumeContent = null;
  }
}
