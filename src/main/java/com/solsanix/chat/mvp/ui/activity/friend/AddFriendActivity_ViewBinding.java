/*
 * Binder that finds the four views in the given root, stores three of them in the activity's
 * fields and attaches debouncing click listeners that forward to the activity's handlers. Each
 * view is also kept here so unbind can detach its listener. unbind may run only once; it clears
 * the activity's fields, every listener and this object's reference to the activity.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  public AddFriendActivity target;

  /**
   * Held only so unbind can remove the listeners; searchFriendView is the same object as
   * target.mEtSearchFriend.
   */
  public View searchFriendView;

  public View myQrCodeView;

  public View scanView;

  public View matchPhoneView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.et_search_friend, "field 'mEtSearchFriend' and method 'onViewClicked'");
    // castView fails with a similar message if the view is not a TextView.
    target.mEtSearchFriend = Utils.castView(view, R.id.et_search_friend, "field 'mEtSearchFriend'", TextView.class);
    searchFriendView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its re-enable, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_match_phone, "field 'mStvMatchPhone' and method 'onViewClicked'");
    target.mStvMatchPhone = Utils.castView(view, R.id.stv_match_phone, "field 'mStvMatchPhone'", SuperTextView.class);
    matchPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_scan, "field 'mStvScan' and method 'onViewClicked'");
    target.mStvScan = Utils.castView(view, R.id.stv_scan, "field 'mStvScan'", SuperTextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity, only handlers; its listener calls the no-argument
    // onViewClicked and then the View-taking one, which opens the QR code screen.
    view = Utils.findRequiredView(source, R.id.tv_my_qr_code, "method 'onViewClicked' and method 'onViewClicked'");
    myQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchFriend = null;
    target.mStvMatchPhone = null;
    target.mStvScan = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    searchFriendView.setOnClickListener(null);
    searchFriendView = null;
    matchPhoneView.setOnClickListener(null);
    matchPhoneView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
  }
}
