/*
 * Wires AddressAddActivity's views for ButterKnife: it looks up the five fields under the source
 * view and attaches AddressAddClickListener to the address row and AddressAddClickListener2 to the
 * submit button. Both listeners receive this binding and the target. The two clickable views are
 * kept so unbind can detach their listeners after nulling the target's fields, and a second unbind
 * throws IllegalStateException.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.AddressAddClickListener;
import app.shop.listener.AddressAddClickListener2;

public class AddressAddActivity_ViewBinding implements Unbinder {
    public AddressAddActivity target;

    /**
     * Held only so unbind can remove the click listeners; the target has no field for the submit
     * view.
     */
    public View addressView;
    public View submitView;

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        View view;
        // tv_address is both a field and a click target, so it is found once untyped, then cast,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new AddressAddClickListener(this, target));
        target.mEtAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'mEtAddressDetails'", EditText.class);
        target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
        // tv_submit has no field in the activity, so only presence is required and no cast is
        // made.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new AddressAddClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvAddress = null;
        target.mEtAddressDetails = null;
        target.mCbCheck = null;

        // Listeners are detached before the references are dropped, so a click after unbind no
        // longer reaches the released activity.
        addressView.setOnClickListener(null);
        addressView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
