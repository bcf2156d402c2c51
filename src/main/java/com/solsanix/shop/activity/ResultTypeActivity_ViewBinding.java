/*
 * Binds ResultTypeActivity's three text views from a view tree and sends taps on the enter view to
 * a ResultTypeClickListener. unbind later clears those references and removes the click handler.
 * The one-argument constructor searches the activity's decor view, so the activity's content must
 * be set before it runs. Every lookup is a required one, so a missing or wrongly typed id makes
 * construction fail.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.ResultTypeClickListener;

public class ResultTypeActivity_ViewBinding implements Unbinder {

    /**
     * unbind clears this field, and a null here marks the binding as already released.
     */
    public ResultTypeActivity target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * mTvResultEnter is nulled.
     */
    public View enterView;

    @UiThread
    public ResultTypeActivity_ViewBinding(ResultTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultTypeActivity_ViewBinding(final ResultTypeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
        target.mTvResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_result_message, "field 'mTvResultMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_result_enter, "field 'mTvResultEnter' and method 'onClick'");
        target.mTvResultEnter = Utils.castView(view, R.id.tv_result_enter, "field 'mTvResultEnter'", TextView.class);
        enterView = view;
        view.setOnClickListener(new ResultTypeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultTypeActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvResultTitle = null;
        target.mTvResultMessage = null;
        target.mTvResultEnter = null;

        enterView.setOnClickListener(null);
        enterView = null;
    }
}
