/*
 * Binds the specification screen's views to the activity's fields and wires the submit click,
 * following ButterKnife's Unbinder pattern. The one-argument constructor searches the window's
 * decor view, while the other takes any root view. unbind clears the fields and the listener.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.JudgeNestedScrollView;
import com.evrencoskun.tableview.TableView;
import com.solsanix.shop.R;

import app.shop.listener.GoodsTypeButtonClickListener;

public class GoodsTypeAndValueActivity_ViewBinding implements Unbinder {
    public GoodsTypeAndValueActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    public View submitView;

    @UiThread
    public GoodsTypeAndValueActivity_ViewBinding(GoodsTypeAndValueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsTypeAndValueActivity_ViewBinding(final GoodsTypeAndValueActivity target, View source) {
        this.target = target;

        View view;
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", JudgeNestedScrollView.class);
        target.mTableview = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'mTableview'", TableView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // Submit clicks go to GoodsTypeButtonClickListener, which receives both this binding and
        // the activity.
        view.setOnClickListener(new GoodsTypeButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTypeAndValueActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContent = null;
        target.mScrollView = null;
        target.mTableview = null;
        target.mTvSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
