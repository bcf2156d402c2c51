/*
 * Binds MyWalletFragment's layout views into the fragment's fields and wires click listeners on
 * the choose-account and cash buttons, then releases both in unbind. The constructor looks up each
 * view by ID and casts it to the field's type. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.chat.listener2.ChooseAccountClickListener;
import app.chat.listener2.CashClickListener;

public class MyWalletFragment_ViewBinding implements Unbinder {
  public MyWalletFragment target;

  public View chooseAccountView;

  public View cashView;

  /**
   * Any ID missing under source, or a view of the wrong class, makes construction throw with an
   * error naming the quoted field. Both listeners receive this binding and the fragment.
   */
  @UiThread
  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    this.target = target;

    View view;
    target.mAllName = Utils.findRequiredViewAsType(source, R.id.all_name, "field 'mAllName'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAll'", TextView.class);
    target.mCanName = Utils.findRequiredViewAsType(source, R.id.can_name, "field 'mCanName'", TextView.class);
    target.mCan = Utils.findRequiredViewAsType(source, R.id.can, "field 'mCan'", TextView.class);
    target.mGetName = Utils.findRequiredViewAsType(source, R.id.get_name, "field 'mGetName'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mChooseTip = Utils.findRequiredViewAsType(source, R.id.choose_tip, "field 'mChooseTip'", TextView.class);
    target.mAccountIcon = Utils.findRequiredViewAsType(source, R.id.account_icon, "field 'mAccountIcon'", ImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", TextView.class);
    target.mAccountGroup = Utils.findRequiredViewAsType(source, R.id.account_group, "field 'mAccountGroup'", LinearLayout.class);
    // The button is found as a plain View so the same reference can be cast into the fragment's
    // RelativeLayout field, stored in chooseAccountView and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_choose_account, "field 'mBtnChooseAccount' and method 'onClick'");
    target.mBtnChooseAccount = Utils.castView(view, R.id.btn_choose_account, "field 'mBtnChooseAccount'", RelativeLayout.class);
    chooseAccountView = view;
    view.setOnClickListener(new ChooseAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'mBtnCash' and method 'onClick'");
    target.mBtnCash = Utils.castView(view, R.id.btn_cash, "field 'mBtnCash'", TextView.class);
    cashView = view;
    view.setOnClickListener(new CashClickListener(this, target));
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
  }

  /**
   * Nulls target first so a repeat call throws, then clears all fourteen fragment fields and
   * removes both listeners. Subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllName = null;
    target.mAll = null;
    target.mCanName = null;
    target.mCan = null;
    target.mGetName = null;
    target.mEdit = null;
    target.mMoney = null;
    target.mChooseTip = null;
    target.mAccountIcon = null;
    target.mAccount = null;
    target.mAccountGroup = null;
    target.mBtnChooseAccount = null;
    target.mBtnCash = null;
    target.mTip = null;

    // Each listener is detached before its saved view is dropped, since after nulling there is no
    // reference left to detach it through.
    chooseAccountView.setOnClickListener(null);
    chooseAccountView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
