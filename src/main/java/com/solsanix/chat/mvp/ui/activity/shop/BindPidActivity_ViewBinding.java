/*
 * Binds BindPidActivity's tab layout and view pager by id from a source view, and the lookup
 * helper throws if either id is missing or has the wrong type. unbind nulls both fields and clears
 * target, so a second call throws IllegalStateException instead of running again.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

public class BindPidActivity_ViewBinding implements Unbinder {

	public BindPidActivity target;

	@UiThread
	public BindPidActivity_ViewBinding(BindPidActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BindPidActivity_ViewBinding(BindPidActivity target, View source) {
		this.target = target;

		target.mTbBindContent = Utils.findRequiredViewAsType(source, R.id.tb_bind_content, "field 'mTbBindContent'", TabLayout.class);
		target.mVpBindContent = Utils.findRequiredViewAsType(source, R.id.vp_bind_content, "field 'mVpBindContent'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindPidActivity target = this.target;
		// A null target means the bindings were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTbBindContent = null;
		target.mVpBindContent = null;
	}
}
