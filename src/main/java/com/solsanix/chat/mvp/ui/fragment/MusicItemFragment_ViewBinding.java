/*
 * Binds the music RecyclerView and SmartRefreshLayout into a MusicItemFragment from its inflated
 * view, and clears both in unbind. A second unbind throws IllegalStateException, because the first
 * call sets target to null before clearing the fields.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicItemFragment_ViewBinding implements Unbinder {
  public MusicItemFragment target;

  @UiThread
  public MusicItemFragment_ViewBinding(MusicItemFragment target, View source) {
    this.target = target;

    target.mRvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'mRvMusic'", RecyclerView.class);
    target.mSrlMusic = Utils.findRequiredViewAsType(source, R.id.srl_music, "field 'mSrlMusic'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMusic = null;
    target.mSrlMusic = null;
  }
}
