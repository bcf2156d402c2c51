/*
 * Butter Knife view binding for MainActivity: the constructor finds the pager, bottom bar and
 * image watcher inside a view (the window's decor view by default) and assigns them to the
 * activity's fields, and unbind clears those fields.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.solsanix.chat.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted field name is only used in
    // that error message.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mBnve = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'mBnve'", BottomNavigationViewEx.class);
    target.mIwImageWatcher = Utils.findRequiredViewAsType(source, R.id.iw_image_watcher, "field 'mIwImageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mBnve = null;
    target.mIwImageWatcher = null;
  }
}
