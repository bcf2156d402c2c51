/*
 * Connects FriendVideoHomeActivity's annotated fields and click handlers to its inflated views.
 * The constructor looks up each id in the source view, casts the view and stores it in the
 * activity. It gives each of the seven clickable views its own listener object and keeps those
 * views in fields. unbind later clears every activity field, detaches the listeners and drops the
 * references, and it can run only once per binding.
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

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.video.listener.FriendVideoHomeClickListener;
import app.video.listener.FriendVideoHomeClickListener4;
import app.video.listener.FriendVideoHomeClickListener1;
import app.video.listener.FriendVideoHomeClickListener5;
import app.video.listener.FriendVideoHomeClickListener2;
import app.video.listener.FriendVideoHomeClickListener3;
import app.video.listener.FriendVideoHomeViewClickListener;

public class FriendVideoHomeActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  public FriendVideoHomeActivity target;

  public View concernCountView;

  public View fansCountView;

  public View talkView;

  public View concernView;

  public View editUserInfoView;

  public View videoShopView;

  public View stvShopView;

  @UiThread
  public FriendVideoHomeActivity_ViewBinding(FriendVideoHomeActivity target) {
    // The default source is the window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendVideoHomeActivity_ViewBinding(final FriendVideoHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // Clickable views are looked up, kept for unbind, cast into the activity field and then given
    // a listener. The description string names both the field and onViewClicked for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_concern_count, "field 'mTvConcernCount' and method 'onViewClicked'");
    target.mTvConcernCount = Utils.castView(view, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    concernCountView = view;
    // Each listener gets this binding and the target activity. Every clickable view has its own
    // listener class.
    view.setOnClickListener(new FriendVideoHomeClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount' and method 'onViewClicked'");
    target.mTvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    fansCountView = view;
    view.setOnClickListener(new FriendVideoHomeClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'mTvTalk' and method 'onViewClicked'");
    target.mTvTalk = Utils.castView(view, R.id.tv_talk, "field 'mTvTalk'", TextView.class);
    talkView = view;
    view.setOnClickListener(new FriendVideoHomeClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'mTvConcern' and method 'onViewClicked'");
    target.mTvConcern = Utils.castView(view, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    concernView = view;
    view.setOnClickListener(new FriendVideoHomeClickListener4(this, target));
    target.mTvUserIndirect = Utils.findRequiredViewAsType(source, R.id.tv_user_indirect, "field 'mTvUserIndirect'", TextView.class);
    target.mTbVideo = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTbVideo'", TabLayout.class);
    target.mVpVideoContent = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'mVpVideoContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'mTvEditUserInfo' and method 'onViewClicked'");
    target.mTvEditUserInfo = Utils.castView(view, R.id.tv_edit_user_info, "field 'mTvEditUserInfo'", TextView.class);
    editUserInfoView = view;
    view.setOnClickListener(new FriendVideoHomeClickListener5(this, target));
    target.mJnsvContent = Utils.findRequiredViewAsType(source, R.id.jnsv_content, "field 'mJnsvContent'", JudgeNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_shop, "field 'mTvVideoShop' and method 'onViewClicked'");
    target.mTvVideoShop = Utils.castView(view, R.id.tv_video_shop, "field 'mTvVideoShop'", TextView.class);
    videoShopView = view;
    view.setOnClickListener(new FriendVideoHomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_shop, "field 'mStvShop' and method 'onViewClicked'");
    target.mStvShop = Utils.castView(view, R.id.stv_shop, "field 'mStvShop'", SuperTextView.class);
    stvShopView = view;
    view.setOnClickListener(new FriendVideoHomeViewClickListener(this, target));
    target.mLevelAnchor = Utils.findRequiredViewAsType(source, R.id.level_anchor, "field 'mLevelAnchor'", ImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendVideoHomeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer refers to the views.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvConcernCount = null;
    target.mTvFansCount = null;
    target.mTvTalk = null;
    target.mTvConcern = null;
    target.mTvUserIndirect = null;
    target.mTbVideo = null;
    target.mVpVideoContent = null;
    target.mTvEditUserInfo = null;
    target.mJnsvContent = null;
    target.mTvVideoShop = null;
    target.mStvShop = null;
    target.mLevelAnchor = null;
    target.mLevel = null;

    // The listeners are detached and the view references dropped, so no view keeps a listener that
    // refers to the activity.
    concernCountView.setOnClickListener(null);
    concernCountView = null;
    fansCountView.setOnClickListener(null);
    fansCountView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    videoShopView.setOnClickListener(null);
    videoShopView = null;
    stvShopView.setOnClickListener(null);
    stvShopView = null;
  }
}
