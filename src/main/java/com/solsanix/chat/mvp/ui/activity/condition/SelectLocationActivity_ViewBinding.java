/*
 * Binds the keyword field, the result list and the clear icon of SelectLocationActivity by id, and
 * attaches a click listener to the clear icon. unbind clears these bindings and can run only once.
 * Only the clear icon's view is also kept here, because it is the one view with a listener to
 * detach.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.chat.condition.callback.SelectLocationClickListener;

public class SelectLocationActivity_ViewBinding implements Unbinder {
    public SelectLocationActivity target;
    public View clearView;

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step, and it throws if the id is
        // missing or the type does not match.
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_location_clear, "field 'mIvLocationClear' and method 'onViewClicked'");
        target.mIvLocationClear = Utils.castView(view, R.id.iv_location_clear, "field 'mIvLocationClear'", ImageView.class);
        clearView = view;
        // The listener is constructed with this binding and the activity.
        view.setOnClickListener(new SelectLocationClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocationActivity target = this.target;
        if (target == null) {
            // A second call to unbind reaches this point, because the first call set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtKeyword = null;
        target.mRecyclerView = null;
        target.mIvLocationClear = null;

        // The listener is removed so the icon no longer holds an object that refers to this
        // binding.
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
