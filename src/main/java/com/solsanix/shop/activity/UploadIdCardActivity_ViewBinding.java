/*
 * Binds UploadIdCardActivity's views by hand. The constructor finds each required view by id in
 * source, which is the window decor view when only the activity is given, and stores it in the
 * activity's fields. It also attaches a listener to each of the seven clickable views and keeps a
 * reference to each of them. unbind undoes all of this, and a second call throws. findRequiredView
 * fails if an id is missing; the description string names the field or method in that error.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.UploadIdCardBackClickListener;
import app.shop.listener.UploadIdCardSubmitClickListener;
import app.shop.listener.UploadIdCardPhotoClickListener;
import app.shop.listener.UploadIdCardFrontClickListener;
import app.shop.listener.UploadIdCardTipClickListener;
import app.shop.listener.UploadIdCardFirstClickListener;
import app.shop.listener.UploadIdCardSecondClickListener;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
  public UploadIdCardActivity target;

  public View addBackIconView;
  public View backIconView;
  public View deleteBackIconView;
  public View addFrontIconView;
  public View frontIconView;
  public View deleteFrontIconView;
  public View submitView;

  /**
   * Uses the decor view, so it must run after the content view is set, or the required lookups
   * fail.
   */
  @UiThread
  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target, View source) {
    this.target = target;

    target.mIvBackIconTest = Utils.findRequiredViewAsType(source, R.id.iv_back_icon_test, "field 'mIvBackIconTest'", ImageView.class);
    View view;
    // The found view is cast for the field and also kept as addBackIconView, so unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.iv_add_id_card_back_icon, "field 'mIvAddIdCardBackIcon' and method 'onClick'");
    target.mIvAddIdCardBackIcon = Utils.castView(view, R.id.iv_add_id_card_back_icon, "field 'mIvAddIdCardBackIcon'", ImageView.class);
    addBackIconView = view;
    // Each listener gets both this binding and the activity.
    view.setOnClickListener(new UploadIdCardBackClickListener(this, target));
    target.mTvAddBackHint = Utils.findRequiredViewAsType(source, R.id.tv_add_back_hint, "field 'mTvAddBackHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_back_icon, "field 'mIvIdCardBackIcon' and method 'onClick'");
    target.mIvIdCardBackIcon = Utils.castView(view, R.id.iv_id_card_back_icon, "field 'mIvIdCardBackIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new UploadIdCardSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete_back_icon, "field 'mIvDeleteBackIcon' and method 'onClick'");
    target.mIvDeleteBackIcon = Utils.castView(view, R.id.iv_delete_back_icon, "field 'mIvDeleteBackIcon'", ImageView.class);
    deleteBackIconView = view;
    view.setOnClickListener(new UploadIdCardPhotoClickListener(this, target));
    target.mG2 = Utils.findRequiredViewAsType(source, R.id.g_2, "field 'mG2'", Guideline.class);
    target.mIvFrontIconTest = Utils.findRequiredViewAsType(source, R.id.iv_front_icon_test, "field 'mIvFrontIconTest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_id_card_front_icon, "field 'mIvAddIdCardFrontIcon' and method 'onClick'");
    target.mIvAddIdCardFrontIcon = Utils.castView(view, R.id.iv_add_id_card_front_icon, "field 'mIvAddIdCardFrontIcon'", ImageView.class);
    addFrontIconView = view;
    view.setOnClickListener(new UploadIdCardFrontClickListener(this, target));
    target.mTvAddFrontHint = Utils.findRequiredViewAsType(source, R.id.tv_add_front_hint, "field 'mTvAddFrontHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_front_icon, "field 'mIvIdCardFrontIcon' and method 'onClick'");
    target.mIvIdCardFrontIcon = Utils.castView(view, R.id.iv_id_card_front_icon, "field 'mIvIdCardFrontIcon'", ImageView.class);
    frontIconView = view;
    view.setOnClickListener(new UploadIdCardTipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete_front_icon, "field 'mIvDeleteFrontIcon' and method 'onClick'");
    target.mIvDeleteFrontIcon = Utils.castView(view, R.id.iv_delete_front_icon, "field 'mIvDeleteFrontIcon'", ImageView.class);
    deleteFrontIconView = view;
    view.setOnClickListener(new UploadIdCardFirstClickListener(this, target));
    // tv_submit has no field on the activity; only its listener is bound and tracked in
    // submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new UploadIdCardSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so any later call hits the
    // null check and throws IllegalStateException.
    UploadIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackIconTest = null;
    target.mIvAddIdCardBackIcon = null;
    target.mTvAddBackHint = null;
    target.mIvIdCardBackIcon = null;
    target.mIvDeleteBackIcon = null;
    target.mG2 = null;
    target.mIvFrontIconTest = null;
    target.mIvAddIdCardFrontIcon = null;
    target.mTvAddFrontHint = null;
    target.mIvIdCardFrontIcon = null;
    target.mIvDeleteFrontIcon = null;

    // Removing each listener drops the view's link to a listener that holds the activity; the view
    // fields are then cleared.
    addBackIconView.setOnClickListener(null);
    addBackIconView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    deleteBackIconView.setOnClickListener(null);
    deleteBackIconView = null;
    addFrontIconView.setOnClickListener(null);
    addFrontIconView = null;
    frontIconView.setOnClickListener(null);
    frontIconView = null;
    deleteFrontIconView.setOnClickListener(null);
    deleteFrontIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
