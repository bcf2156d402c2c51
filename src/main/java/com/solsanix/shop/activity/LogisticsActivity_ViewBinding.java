/*
 * Binds the logistics screen's views to the activity's fields and routes the copy button's clicks,
 * following ButterKnife's Unbinder pattern. Every lookup is required, so a layout missing one of
 * these ids fails in the constructor instead of leaving a null field. The one-argument constructor
 * uses the window's decor view as the search root. unbind nulls every bound field and detaches the
 * listener.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyachi.stepview.VerticalStepView;
import com.solsanix.shop.R;

import app.shop.listener.LogisticsButtonClickListener;

public class LogisticsActivity_ViewBinding implements Unbinder {
    public LogisticsActivity target;

    /**
     * Held only so that unbind can detach the click listener from the copy view.
     */
    public View copyView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.mIvOrderGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_icon, "field 'mIvOrderGoodsIcon'", ImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvGoodsPropDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_prop_desc, "field 'mTvGoodsPropDesc'", TextView.class);
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
        target.mTvLogisticesDesc = Utils.findRequiredViewAsType(source, R.id.tv_logistices_desc, "field 'mTvLogisticesDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
        target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        copyView = view;
        // Copy clicks go to LogisticsButtonClickListener, which receives both this binding and the
        // activity.
        view.setOnClickListener(new LogisticsButtonClickListener(this, target));
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", VerticalStepView.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvOrderGoodsIcon = null;
        target.mTvGoodsTitle = null;
        target.mTvGoodsPropDesc = null;
        target.mClContent = null;
        target.mTvLogisticesDesc = null;
        target.mTvCopy = null;
        target.mStepView = null;
        target.mSvContent = null;

        // After this step the binding holds no views and no listener remains on the copy button.
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
