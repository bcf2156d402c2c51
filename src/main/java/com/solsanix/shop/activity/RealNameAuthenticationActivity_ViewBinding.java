/*
 * Binds the two input fields of RealNameAuthenticationActivity, wires its submit button, and
 * releases both in unbind. The submit view is not stored on the activity; the binder keeps it only
 * so unbind can remove its listener. A second unbind throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.RealNameButtonClickListener;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {

    public RealNameAuthenticationActivity target;

    public View submitView;



    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Fields
        target.mEtPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'mEtPeopleName'", EditText.class);
        target.mEtPeopleId = Utils.findRequiredViewAsType(source, R.id.et_people_id, "field 'mEtPeopleId'", EditText.class);
        // OnClicks
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new RealNameButtonClickListener(this, target));
    }


    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPeopleName = null;
        target.mEtPeopleId = null;

        // The listener is removed through the binder's own reference, after the activity's fields
        // have been cleared.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
