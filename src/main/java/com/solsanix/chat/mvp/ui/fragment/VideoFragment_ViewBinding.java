/*
 * Connects VideoFragment's annotated view fields to the inflated layout, routes the send button's
 * click to VideoViewClickListener, and undoes both on unbind. Each lookup throws if its view is
 * absent, so the layout must contain all three ids, and a binding can be unbound only once.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.gxz.PagerSlidingTabStrip;

import app.chat.listener2.VideoViewClickListener;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment target;

  public View sendVideoView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoHeaderContent = Utils.findRequiredViewAsType(source, R.id.tb_video_header_content, "field 'mVideoHeaderContent'", PagerSlidingTabStrip.class);
    target.mVpVideoContent = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'mVpVideoContent'", ViewPager.class);
    // One lookup feeds both the field and the click listener, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_send_video, "field 'mTvSendVideo' and method 'onViewClicked'");
    target.mTvSendVideo = Utils.castView(view, R.id.tv_send_video, "field 'mTvSendVideo'", TextView.class);
    // Held here so unbind can remove the listener even after the fragment's field is cleared.
    sendVideoView = view;
    view.setOnClickListener(new VideoViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoHeaderContent = null;
    target.mVpVideoContent = null;
    target.mTvSendVideo = null;

    // Removing the listener means the view no longer holds an object that was given this binding
    // and the fragment.
    sendVideoView.setOnClickListener(null);
    sendVideoView = null;
  }
}
