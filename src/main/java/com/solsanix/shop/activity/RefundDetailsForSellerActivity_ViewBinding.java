package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;

import app.shop.listener.RefundDetailsClickListener;
import app.shop.listener.RefundDetailsClickListener2;

public class RefundDetailsForSellerActivity_ViewBinding implements Unbinder {

    public RefundDetailsForSellerActivity target;

    public View reasonView;
    public View submitView;

    @UiThread
    public RefundDetailsForSellerActivity_ViewBinding(RefundDetailsForSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsForSellerActivity_ViewBinding(final RefundDetailsForSellerActivity target, View source) {
        this.target = target;

        View view;
        target.mStvReturnTitleDesc = Utils.findRequiredViewAsType(source, R.id.stv_return_title_desc, "field 'mStvReturnTitleDesc'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.stv_select_return_type, "field 'mStvSelectReturnType' and method 'onClick'");
        target.mStvSelectReturnType = Utils.castView(view, R.id.stv_select_return_type, "field 'mStvSelectReturnType'", SuperTextView.class);
        reasonView = view;
        view.setOnClickListener(new RefundDetailsClickListener(this, target));
        target.mStvReturnAmount = Utils.findRequiredViewAsType(source, R.id.stv_return_amount, "field 'mStvReturnAmount'", SuperTextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new RefundDetailsClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsForSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvReturnTitleDesc = null;
        target.mStvSelectReturnType = null;
        target.mStvReturnAmount = null;
        target.mEtContent = null;
        target.mRvSelectImage = null;
        target.mTvSubmit = null;

        reasonView.setOnClickListener(null);
        reasonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
