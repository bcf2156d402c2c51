/*
 * Binds SetUserInfoActivity's sex, birthday, avatar, nickname and enter views to its fields. Each
 * of the four clickable views gets its own listener object, built with this binding and the
 * target. unbind nulls the fields, then removes the listeners through the views kept in this
 * class, and it throws if the binding was already cleared.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.ui.callback.SetUserInfoClickListener1;
import app.ui.callback.SetUserInfoClickListener2;
import app.ui.callback.SetUserInfoClickListener3;
import app.ui.callback.SetUserInfoClickListener4;

public class SetUserInfoActivity_ViewBinding implements Unbinder {
  public SetUserInfoActivity target;

  /**
   * Held separately from the activity's fields so the listeners can still be removed after unbind
   * has nulled those fields.
   */
  public View viewStvSex;

  public View viewStvBirthday;

  public View viewRivUserIcon;

  public View viewTvEnter;

  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target) {
    // The decor view is the lookup root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserInfoActivity_ViewBinding(final SetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_sex, "field 'mStvSex' and method 'onViewClicked'");
    target.mStvSex = Utils.castView(view, R.id.stv_sex, "field 'mStvSex'", SuperTextView.class);
    viewStvSex = view;
    view.setOnClickListener(new SetUserInfoClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.stv_birthday, "field 'mStvBirthday' and method 'onViewClicked'");
    target.mStvBirthday = Utils.castView(view, R.id.stv_birthday, "field 'mStvBirthday'", SuperTextView.class);
    viewStvBirthday = view;
    view.setOnClickListener(new SetUserInfoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.riv_user_icon, "field 'mRivUserIcon' and method 'onViewClicked'");
    target.mRivUserIcon = Utils.castView(view, R.id.riv_user_icon, "field 'mRivUserIcon'", ImageView.class);
    viewRivUserIcon = view;
    view.setOnClickListener(new SetUserInfoClickListener3(this, target));
    // The name input has no click handler, so it is bound by type alone and needs no stored view.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    viewTvEnter = view;
    view.setOnClickListener(new SetUserInfoClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserInfoActivity target = this.target;
    // A null target means unbind already ran. This guard makes a second call fail instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvSex = null;
    target.mStvBirthday = null;
    target.mRivUserIcon = null;
    target.mEtContent = null;
    target.mTvEnter = null;

    viewStvSex.setOnClickListener(null);
    viewStvSex = null;
    viewStvBirthday.setOnClickListener(null);
    viewStvBirthday = null;
    viewRivUserIcon.setOnClickListener(null);
    viewRivUserIcon = null;
    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
  }
}
