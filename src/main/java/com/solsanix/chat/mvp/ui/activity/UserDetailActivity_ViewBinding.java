/*
 * Binds UserDetailActivity's views into its fields and gives each of the ten clickable rows its
 * own click listener object. The one-argument constructor binds against the window's decor view,
 * and the two-argument constructor does the lookups. Each clickable view is also kept in a field
 * of this binding, so that unbind can detach its listener after clearing the activity's fields.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.chat.core.mvp.ui.callback.UserDetailSignatureClickListener;
import app.chat.core.mvp.ui.callback.UserDetailIconClickListener;
import app.chat.core.mvp.ui.callback.UserDetailNickNameClickListener;
import app.chat.core.mvp.ui.callback.UserDetailPhoneClickListener;
import app.chat.core.mvp.ui.callback.UserDetailIdClickListener;
import app.chat.core.mvp.ui.callback.UserDetailQrCodeClickListener;
import app.chat.core.mvp.ui.callback.UserDetailSexClickListener;
import app.chat.core.mvp.ui.callback.UserDetailEmailClickListener;
import app.chat.core.mvp.ui.callback.UserDetailAddressClickListener;
import app.chat.core.mvp.ui.callback.UserDetailBirthdayClickListener;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, which marks the binding as cleared.
   */
  public UserDetailActivity target;

  public View civUserIconView;

  public View nickNameView;

  public View phoneView;

  public View chatIdView;

  public View myQrCodeView;

  public View sexView;

  public View emailView;

  public View addressView;

  public View birthdayView;

  public View signatureView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // The decor view is the root, so each id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The message names the field and method, so a
    // layout without the row fails here at bind time.
    view = Utils.findRequiredView(source, R.id.civ_user_icon, "field 'mCivUserIcon' and method 'onViewClicked'");
    target.mCivUserIcon = Utils.castView(view, R.id.civ_user_icon, "field 'mCivUserIcon'", ImageView.class);
    civUserIconView = view;
    // Each row gets a separate listener class built with this binding and the target, rather than
    // a shared anonymous listener.
    view.setOnClickListener(new UserDetailIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new UserDetailNickNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_phone, "field 'mStvPhone' and method 'onViewClicked'");
    target.mStvPhone = Utils.castView(view, R.id.stv_phone, "field 'mStvPhone'", SuperTextView.class);
    phoneView = view;
    view.setOnClickListener(new UserDetailPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_id, "field 'mStvId' and method 'onViewClicked'");
    target.mStvId = Utils.castView(view, R.id.stv_id, "field 'mStvId'", SuperTextView.class);
    chatIdView = view;
    view.setOnClickListener(new UserDetailIdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_my_qr_code, "field 'mStvMyQrCode' and method 'onViewClicked'");
    target.mStvMyQrCode = Utils.castView(view, R.id.stv_my_qr_code, "field 'mStvMyQrCode'", SuperTextView.class);
    myQrCodeView = view;
    view.setOnClickListener(new UserDetailQrCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_sex, "field 'mStvSex' and method 'onViewClicked'");
    target.mStvSex = Utils.castView(view, R.id.stv_sex, "field 'mStvSex'", SuperTextView.class);
    sexView = view;
    view.setOnClickListener(new UserDetailSexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_email, "field 'mStvEmail' and method 'onViewClicked'");
    target.mStvEmail = Utils.castView(view, R.id.stv_email, "field 'mStvEmail'", SuperTextView.class);
    emailView = view;
    view.setOnClickListener(new UserDetailEmailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'mStvAddress' and method 'onViewClicked'");
    target.mStvAddress = Utils.castView(view, R.id.stv_address, "field 'mStvAddress'", SuperTextView.class);
    addressView = view;
    view.setOnClickListener(new UserDetailAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_birthday, "field 'mStvBirthday' and method 'onViewClicked'");
    target.mStvBirthday = Utils.castView(view, R.id.stv_birthday, "field 'mStvBirthday'", SuperTextView.class);
    birthdayView = view;
    view.setOnClickListener(new UserDetailBirthdayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_signature, "field 'mStvSignature' and method 'onViewClicked'");
    target.mStvSignature = Utils.castView(view, R.id.stv_signature, "field 'mStvSignature'", SuperTextView.class);
    signatureView = view;
    view.setOnClickListener(new UserDetailSignatureClickListener(this, target));
    // cl_content is only looked up and given no listener, so no view field is kept for it.
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // target is cleared before any other work, so a second unbind call fails with
    // IllegalStateException instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views once unbound; it must not touch
    // them after this.
    target.mCivUserIcon = null;
    target.mTvNickName = null;
    target.mStvPhone = null;
    target.mStvId = null;
    target.mStvMyQrCode = null;
    target.mStvSex = null;
    target.mStvEmail = null;
    target.mStvAddress = null;
    target.mStvBirthday = null;
    target.mStvSignature = null;
    target.mClContent = null;

    // Each listener is removed before its view field is cleared, so the views no longer reach the
    // activity through those listener objects.
    civUserIconView.setOnClickListener(null);
    civUserIconView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    chatIdView.setOnClickListener(null);
    chatIdView = null;
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
  }
}
