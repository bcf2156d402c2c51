/*
 * Binds the seller comment fragment's RecyclerView and SmartRefreshLayout by id when constructed,
 * and nulls both on unbind. Because `target` is cleared first, a second unbind throws.
 */
package com.solsanix.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentManageForSellerFragment_ViewBinding implements Unbinder {
    public CommentManageForSellerFragment target;

    @UiThread
    public CommentManageForSellerFragment_ViewBinding(CommentManageForSellerFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentManageForSellerFragment target = this.target;
        // A repeated unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}
