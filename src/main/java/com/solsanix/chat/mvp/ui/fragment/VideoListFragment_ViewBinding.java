/*
 * Connects VideoListFragment's annotated list, refresh layout and search field to the inflated
 * layout, routes the search field's click to VideoListViewClickListener, and reverses both on
 * unbind. Each lookup throws if its view is absent, so the layout must contain all three ids, and
 * a binding can be unbound only once.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.chat.listener2.VideoListViewClickListener;

public class VideoListFragment_ViewBinding implements Unbinder {
  public VideoListFragment target;

  public View searchVideoView;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
    target.mSrlVideoList = Utils.findRequiredViewAsType(source, R.id.srl_video_list, "field 'mSrlVideoList'", SmartRefreshLayout.class);
    // One lookup feeds both the field and the click listener, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_search_video, "field 'mTvSearchVideo' and method 'onViewClicked'");
    target.mTvSearchVideo = Utils.castView(view, R.id.tv_search_video, "field 'mTvSearchVideo'", TextView.class);
    // Held here so unbind can remove the listener even after the fragment's field is cleared.
    searchVideoView = view;
    view.setOnClickListener(new VideoListViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.mRvVideoList = null;
    target.mSrlVideoList = null;
    target.mTvSearchVideo = null;

    // Removing the listener means the view no longer holds an object that was given this binding
    // and the fragment.
    searchVideoView.setOnClickListener(null);
    searchVideoView = null;
  }
}
