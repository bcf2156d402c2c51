/*
 * Binds the views of MyFragment's inflated layout into the fragment's fields and attaches a click
 * listener to each tappable view, then undoes both in unbind. The constructor looks up every view
 * by ID under the given root, casts it to the declared field type and stores it on the fragment.
 * Clickable views are also kept in this object's own fields so their listeners can be detached
 * later. Each listener is built with both this binding and the fragment. unbind may run once after
 * construction: a second call throws.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.CustomSimpleText;
import com.google.android.material.tabs.TabLayout;

import app.chat.listener2.MyFragmentClickListener;
import app.chat.mvp.ui.fragment.listener.FeedbackClickListener;
import app.chat.mvp.ui.fragment.listener.CommonClickListener;
import app.chat.mvp.ui.fragment.listener.CourseClickListener;
import app.chat.mvp.ui.fragment.listener.MyAuthClickListener;
import app.chat.mvp.ui.fragment.listener.SmallShopClickListener;
import app.chat.mvp.ui.fragment.listener.ConcernCountClickListener;
import app.chat.listener2.MyFragmentViewClickListener;
import app.chat.listener2.MyFragmentViewClickListener2;
import app.chat.listener2.MyFragmentViewClickListener3;
import app.chat.listener2.MyFragmentViewClickListener4;
import app.chat.listener2.MyFragmentClickListener2;
import app.chat.listener2.MyFragmentDebounceClickListener;
import app.chat.listener2.MyFragmentTapClickListener;
import app.chat.listener2.StoreLoginClickListener;

/**
 * Implements Unbinder so the owner can release every binding through one call; its public fields
 * hold the fragment and the clickable views between construction and unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  public MyFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for each
   * View field below.
   */
  public View concernCountView;

  public View fansCountView;

  public View editUserInfoView;

  public View videoShopView;

  public View shopView;

  public View qrcodeView;

  public View serviceView;

  public View walletView;

  public View storeLoginView;

  public View courierLoginView;

  public View feedbackView;

  public View commonView;

  public View courseView;

  public View myAuthView;

  public View smallShopView;

  /**
   * Runs on the UI thread with the already inflated root. Each lookup throws if the ID is missing
   * under source, with an error text built from the quoted description, and castView throws if the
   * view is not of the requested class. So changing any of these IDs or view types in the layout
   * breaks binding at construction.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, saved in
    // the matching binding field, then given its listener.
    View view;
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // Clickable views take two steps instead of findRequiredViewAsType because the untyped View is
    // needed again for the saved field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_concern_count, "field 'mTvConcernCount' and method 'onViewClicked'");
    target.mTvConcernCount = Utils.castView(view, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    concernCountView = view;
    view.setOnClickListener(new ConcernCountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount' and method 'onViewClicked'");
    target.mTvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    fansCountView = view;
    view.setOnClickListener(new MyFragmentViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'mTvEditUserInfo' and method 'onViewClicked'");
    target.mTvEditUserInfo = Utils.castView(view, R.id.tv_edit_user_info, "field 'mTvEditUserInfo'", TextView.class);
    editUserInfoView = view;
    view.setOnClickListener(new MyFragmentViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_video_shop, "field 'mTvVideoShop' and method 'onViewClicked'");
    target.mTvVideoShop = Utils.castView(view, R.id.tv_video_shop, "field 'mTvVideoShop'", TextView.class);
    videoShopView = view;
    view.setOnClickListener(new MyFragmentViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.stv_shop, "field 'mStvShop' and method 'onViewClicked'");
    target.mStvShop = Utils.castView(view, R.id.stv_shop, "field 'mStvShop'", SuperTextView.class);
    shopView = view;
    view.setOnClickListener(new MyFragmentViewClickListener4(this, target));
    // Display-only views get no listener and no saved binding field; only the fragment field
    // refers to them.
    target.mTvUserIndirect = Utils.findRequiredViewAsType(source, R.id.tv_user_indirect, "field 'mTvUserIndirect'", TextView.class);
    target.mTbVideo = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTbVideo'", TabLayout.class);
    target.mVpVideoContent = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'mVpVideoContent'", ViewPager.class);
    target.mJnsvContent = Utils.findRequiredViewAsType(source, R.id.jnsv_content, "field 'mJnsvContent'", JudgeNestedScrollView.class);
    target.mLlMySetting = Utils.findRequiredViewAsType(source, R.id.ll_my_setting, "field 'mLlMySetting'", LinearLayout.class);
    target.mDlContent = Utils.findRequiredViewAsType(source, R.id.dl_content, "field 'mDlContent'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.cst_qrcode, "field 'mCstQrcode' and method 'onViewClicked'");
    target.mCstQrcode = Utils.castView(view, R.id.cst_qrcode, "field 'mCstQrcode'", CustomSimpleText.class);
    qrcodeView = view;
    view.setOnClickListener(new MyFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.cst_service, "field 'mCstService' and method 'onViewClicked'");
    target.mCstService = Utils.castView(view, R.id.cst_service, "field 'mCstService'", CustomSimpleText.class);
    serviceView = view;
    view.setOnClickListener(new MyFragmentDebounceClickListener(this, target));
    target.mLevelAnchor = Utils.findRequiredViewAsType(source, R.id.level_anchor, "field 'mLevelAnchor'", ImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cst_wallet, "field 'mCstWallet' and method 'onViewClicked'");
    target.mCstWallet = Utils.castView(view, R.id.cst_wallet, "field 'mCstWallet'", CustomSimpleText.class);
    walletView = view;
    view.setOnClickListener(new MyFragmentTapClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_store_login, "field 'mTvStoreLogin' and method 'onViewClicked'");
    target.mTvStoreLogin = Utils.castView(view, R.id.tv_store_login, "field 'mTvStoreLogin'", TextView.class);
    storeLoginView = view;
    view.setOnClickListener(new StoreLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_courier_login, "field 'mTvCourierLogin' and method 'onViewClicked'");
    target.mTvCourierLogin = Utils.castView(view, R.id.tv_courier_login, "field 'mTvCourierLogin'", TextView.class);
    courierLoginView = view;
    view.setOnClickListener(new MyFragmentClickListener(this, target));
    // These five views are not stored on the fragment, only in this binding, so the description
    // names just the click method.
    view = Utils.findRequiredView(source, R.id.cst_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cst_common, "method 'onViewClicked'");
    commonView = view;
    view.setOnClickListener(new CommonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cst_course, "method 'onViewClicked'");
    courseView = view;
    view.setOnClickListener(new CourseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cst_my_auth, "method 'onViewClicked'");
    myAuthView = view;
    view.setOnClickListener(new MyAuthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cst_my_small_shop, "method 'onViewClicked'");
    smallShopView = view;
    view.setOnClickListener(new SmallShopClickListener(this, target));
  }

  /**
   * Clears the fragment reference first, then nulls every fragment view field, then detaches each
   * listener the constructor attached and drops the saved view. Subclasses overriding this must
   * call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws here instead of dereferencing nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled; the five method-only views have no
    // fragment field to clear.
    target.mCustomToolBar = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvConcernCount = null;
    target.mTvFansCount = null;
    target.mTvEditUserInfo = null;
    target.mTvVideoShop = null;
    target.mStvShop = null;
    target.mTvUserIndirect = null;
    target.mTbVideo = null;
    target.mVpVideoContent = null;
    target.mJnsvContent = null;
    target.mLlMySetting = null;
    target.mDlContent = null;
    target.mCstQrcode = null;
    target.mCstService = null;
    target.mLevelAnchor = null;
    target.mLevel = null;
    target.mCstWallet = null;
    target.mTvStoreLogin = null;
    target.mTvCourierLogin = null;

    // The view may outlive this binding, so its listener is removed before the saved reference is
    // dropped; once the field is null there is nothing left to detach it through.
    concernCountView.setOnClickListener(null);
    concernCountView = null;
    fansCountView.setOnClickListener(null);
    fansCountView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    videoShopView.setOnClickListener(null);
    videoShopView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    storeLoginView.setOnClickListener(null);
    storeLoginView = null;
    courierLoginView.setOnClickListener(null);
    courierLoginView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    commonView.setOnClickListener(null);
    commonView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    myAuthView.setOnClickListener(null);
    myAuthView = null;
    smallShopView.setOnClickListener(null);
    smallShopView = null;
  }
}
