/*
 * Binds a music-video home screen's views to its activity's fields by looking up each id under a
 * source view, which defaults to the window's decor view, and throws if an id is absent or has the
 * wrong type. The play text view also gets a click listener built from this binding and the
 * activity. That view is kept in playView so unbind can detach the listener. unbind clears every
 * bound field and may succeed only once.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.JudgeNestedScrollView;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.video.listener.MusicVideoHomeClickListener;

public class MusicVideoHomeActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public MusicVideoHomeActivity activity;

  /**
   * Same view as activity.mTvPlay, held here as well because unbind clears the activity field
   * before it removes the listener.
   */
  public View playView;

  @UiThread
  public MusicVideoHomeActivity_ViewBinding(MusicVideoHomeActivity activity) {
    // Uses the whole window's view tree as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MusicVideoHomeActivity_ViewBinding(MusicVideoHomeActivity activity, View source) {
    this.activity = activity;
    activity.mIvMusicIcon = Utils.findRequiredViewAsType(source, R.id.iv_music_icon, "field 'mIvMusicIcon'", ImageView.class);
    activity.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'mTvMusicName'", TextView.class);
    activity.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mTvVideoCount'", TextView.class);
    activity.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
    View view;
    // The raw View is looked up once and reused for the field, the playView reference and the
    // listener; the quoted text is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'mTvPlay' and method 'onViewClicked'");
    activity.mTvPlay = Utils.castView(view, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    playView = view;
    view.setOnClickListener(new MusicVideoHomeClickListener(this,activity));
    activity.mTvMusicIndirect = Utils.findRequiredViewAsType(source, R.id.tv_music_indirect, "field 'mTvMusicIndirect'", TextView.class);
    activity.mTbVideo = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTbVideo'", TabLayout.class);
    activity.mVpVideoContent = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'mVpVideoContent'", ViewPager.class);
    activity.mJnsvContent = Utils.findRequiredViewAsType(source, R.id.jnsv_content, "field 'mJnsvContent'", JudgeNestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MusicVideoHomeActivity target = this.activity;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mIvMusicIcon = null;
    target.mTvMusicName = null;
    target.mTvVideoCount = null;
    target.mTvPlayCount = null;
    target.mTvPlay = null;
    target.mTvMusicIndirect = null;
    target.mTbVideo = null;
    target.mVpVideoContent = null;
    target.mJnsvContent = null;

    // playView is still non-null here because only unbind clears it, and only after this line.
    playView.setOnClickListener(null);
    playView = null;
  }
}
