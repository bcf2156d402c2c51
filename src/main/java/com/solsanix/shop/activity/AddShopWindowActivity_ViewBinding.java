/*
 * Binds and releases AddShopWindowActivity's two views in ButterKnife's Unbinder pattern. The
 * one-argument constructor looks them up under the window's decor view, and unbind nulls the
 * target's fields, throwing on a second call.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddShopWindowActivity_ViewBinding implements Unbinder {
    public AddShopWindowActivity target;

    @UiThread
    public AddShopWindowActivity_ViewBinding(AddShopWindowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShopWindowActivity_ViewBinding(AddShopWindowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShopWindowActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail fast instead of touching
        // a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}
