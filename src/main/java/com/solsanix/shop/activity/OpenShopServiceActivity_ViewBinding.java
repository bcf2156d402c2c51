/*
 * ButterKnife binding for OpenShopServiceActivity: the constructor finds ten views in the source
 * view and stores them in the activity's fields, wiring the address field, the submit button and
 * the shop type field to onClick. unbind clears those fields and the three listeners, and may run
 * only once.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;
import com.solsanix.shop.custom.CustomInputEditText;

public class OpenShopServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public OpenShopServiceActivity target;

  /**
   * The three clickable views are kept so their listeners can be removed in unbind.
   */
  public View view5115;

  public View view5677;

  public View view5119;

  @UiThread
  public OpenShopServiceActivity_ViewBinding(OpenShopServiceActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopServiceActivity_ViewBinding(final OpenShopServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that message.
    target.mCietContactPersonName = Utils.findRequiredViewAsType(source, R.id.ciet_contact_person_name, "field 'mCietContactPersonName'", CustomInputEditText.class);
    target.mCietTel = Utils.findRequiredViewAsType(source, R.id.ciet_tel, "field 'mCietTel'", CustomInputEditText.class);
    // Clickable views are found as plain views and then cast, so the same view gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ciet_address, "field 'mCietAddress' and method 'onClick'");
    target.mCietAddress = Utils.castView(view, R.id.ciet_address, "field 'mCietAddress'", CustomInputEditText.class);
    view5115 = view;
    // DebouncingOnClickListener drops rapid repeat taps; the activity's onClick adds no throttle
    // of its own, unlike the other shop pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCietAddressInfo = Utils.findRequiredViewAsType(source, R.id.ciet_address_info, "field 'mCietAddressInfo'", CustomInputEditText.class);
    target.mStvId = Utils.findRequiredViewAsType(source, R.id.stv_id, "field 'mStvId'", SuperTextView.class);
    target.mStvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'mStvName'", SuperTextView.class);
    target.mStvCardId = Utils.findRequiredViewAsType(source, R.id.stv_card_id, "field 'mStvCardId'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view5677 = view;
    // Submit taps reach submitShopApplication through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCietShopName = Utils.findRequiredViewAsType(source, R.id.ciet_shop_name, "field 'mCietShopName'", CustomInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ciet_shop_type, "field 'mCietShopType' and method 'onClick'");
    target.mCietShopType = Utils.castView(view, R.id.ciet_shop_type, "field 'mCietShopType'", CustomInputEditText.class);
    view5119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopServiceActivity target = this.target;
    // The target is read into a local first, so the activity's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCietContactPersonName = null;
    target.mCietTel = null;
    target.mCietAddress = null;
    target.mCietAddressInfo = null;
    target.mStvId = null;
    target.mStvName = null;
    target.mStvCardId = null;
    target.mTvSubmit = null;
    target.mCietShopName = null;
    target.mCietShopType = null;

    // Listeners go last, so the views no longer call into the unbound activity.
    view5115.setOnClickListener(null);
    view5115 = null;
    view5677.setOnClickListener(null);
    view5677 = null;
    view5119.setOnClickListener(null);
    view5119 = null;
  }
}
