/*
 * Connects GoodsPropActivity's content container and its submit button. The button gets a listener
 * built from this binding and the activity. unbind sets the container field to null, then detaches
 * the button's listener, and a second call throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.GoodsPropClickListener;

public class GoodsPropActivity_ViewBinding implements Unbinder {
    public GoodsPropActivity target;

    public View submitView;

    @UiThread
    public GoodsPropActivity_ViewBinding(GoodsPropActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsPropActivity_ViewBinding(final GoodsPropActivity target, View source) {
        this.target = target;

        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);

        View view;
        // The submit view is not stored on the activity; it is kept only in this binding, so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new GoodsPropClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPropActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlContent = null;

        // The listener is cleared before the reference is dropped; the reverse order would throw a
        // NullPointerException.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
