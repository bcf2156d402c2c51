/*
 * Looks up the four views of a SearchSomeActivity by id and stores them in its public fields,
 * throwing if a required view is absent; unbind clears them and refuses a second call.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

public class SearchSomeActivity_ViewBinding implements Unbinder {
    public SearchSomeActivity target;

    @UiThread
    public SearchSomeActivity_ViewBinding(SearchSomeActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSomeActivity_ViewBinding(SearchSomeActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", Toolbar.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            // target is cleared first, so a repeat call fails the null check and throws.
            this.target = null;

            target.mEtSearch = null;
            target.mTvRight = null;
            target.mTbSearch = null;
            target.mFlContent = null;
        }
    }
}
