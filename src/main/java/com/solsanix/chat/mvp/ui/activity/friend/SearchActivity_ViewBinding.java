/*
 * Binds the three view fields of SearchActivity and routes clicks on the tv_right view to
 * SearchActivityClickListener. unbind clears the fields, removes that click listener, and can run
 * only once.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.friend.listener.SearchActivityClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    /**
     * The clicked view is kept here so that unbind can still remove its listener after target's
     * field has been set to null.
     */
    public View rightView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The view is looked up as a plain View and then cast, because it is needed both as the
        // TextView field and as the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        rightView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new SearchActivityClickListener(this, target));
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mTvRight = null;
        target.mRvContent = null;

        // Removing the listener ends the click routing to the activity after unbind.
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
