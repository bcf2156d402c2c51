/*
 * Wires an ApplyForShopActivity to its layout by finding four views by id under a source view and
 * storing them in the activity's fields. It attaches click listeners to the enter text view and
 * the real-name row, and keeps those two views in the binding's own fields. unbind nulls the
 * activity's fields and then removes the listeners through the views it kept. Construction must
 * run on the UI thread once the layout exists, and unbind works once only: a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;

import app.shop.callback.ApplyForShopClickListener;
import app.shop.callback.ApplyForShopViewClickListener;

public class ApplyForShopActivity_ViewBinding implements Unbinder {

	public ApplyForShopActivity target;

	public View   enterView;

	public View   verifyView;

	@UiThread
	public ApplyForShopActivity_ViewBinding(ApplyForShopActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ApplyForShopActivity_ViewBinding(final ApplyForShopActivity target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_apply_for_shop_enter, "field 'mTvApplyForShopEnter' and method 'onViewClicked'");
		target.mTvApplyForShopEnter = Utils.castView(view, R.id.tv_apply_for_shop_enter, "field 'mTvApplyForShopEnter'", TextView.class);
		enterView = view;
		view.setOnClickListener(new ApplyForShopClickListener(this,target));
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
		target.mTvRealNameVerify = Utils.findRequiredViewAsType(source, R.id.tv_real_name_verify, "field 'mTvRealNameVerify'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_real_name_verity, "field 'mLlRealNameVerity' and method 'onViewClicked'");
		target.mLlRealNameVerity = Utils.castView(view, R.id.ll_real_name_verity, "field 'mLlRealNameVerity'", LinearLayout.class);
		verifyView = view;
		view.setOnClickListener(new ApplyForShopViewClickListener(this,target));
	}

	@Override
	@CallSuper
	public void unbind() {
		ApplyForShopActivity target = this.target;
		// A null target marks the bindings as already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvApplyForShopEnter = null;
		target.mToolbar = null;
		target.mTvRealNameVerify = null;
		target.mLlRealNameVerity = null;

		enterView.setOnClickListener(null);
		enterView = null;
		verifyView.setOnClickListener(null);
		verifyView = null;
	}
}
