/*
 * Binds a ReturnDetailsActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's public fields, and attaches click listeners to the reason row and the submit
 * button, keeping those two views so unbind can detach the listeners later. unbind clears every
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.shop.R;

import app.shop.listener.ReturnDetailsFirstClickListener;
import app.shop.listener.ReturnDetailsSecondClickListener;

public class ReturnDetailsActivity_ViewBinding implements Unbinder {
    public ReturnDetailsActivity target;

    public View viewSelectReturnType;

    public View viewSubmit;

    @UiThread
    public ReturnDetailsActivity_ViewBinding(ReturnDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnDetailsActivity_ViewBinding(final ReturnDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        target.mStvReturnTitleDesc = Utils.findRequiredViewAsType(source, R.id.stv_return_title_desc, "field 'mStvReturnTitleDesc'", SuperTextView.class);
        // A missing required view makes the lookup throw, with the field and method named in the
        // message.
        view = Utils.findRequiredView(source, R.id.stv_select_return_type, "field 'mStvSelectReturnType' and method 'onClick'");
        target.mStvSelectReturnType = Utils.castView(view, R.id.stv_select_return_type, "field 'mStvSelectReturnType'", SuperTextView.class);
        // Kept so unbind can remove the click listener.
        viewSelectReturnType = view;
        view.setOnClickListener(new ReturnDetailsFirstClickListener(this, target));
        target.mStvReturnAmount = Utils.findRequiredViewAsType(source, R.id.stv_return_amount, "field 'mStvReturnAmount'", SuperTextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new ReturnDetailsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            // target is cleared first, so any later unbind call fails the null check above.
            this.target = null;

            target.mRvContent = null;
            target.mToolbar = null;
            target.mStvReturnTitleDesc = null;
            target.mStvSelectReturnType = null;
            target.mStvReturnAmount = null;
            target.mEtContent = null;
            target.mRvSelectImage = null;
            target.mTvSubmit = null;

            // The listeners are detached here, because the views may outlive the activity fields
            // cleared above.
            viewSelectReturnType.setOnClickListener(null);
            viewSelectReturnType = null;
            viewSubmit.setOnClickListener(null);
            viewSubmit = null;
        }
    }
}
