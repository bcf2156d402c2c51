/*
 * Looks up NewFriendListActivity's search field and list, attaches a click listener to the search
 * field, and undoes both on unbind.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.friend.listener.NewFriendClickListener;

public class NewFriendListActivity_ViewBinding implements Unbinder {

    public NewFriendListActivity target;

    public View clickView;

    @UiThread
    public NewFriendListActivity_ViewBinding(NewFriendListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFriendListActivity_ViewBinding(final NewFriendListActivity target, View source) {
        this.target = target;

        // The search field is found first as a plain View, so the same object can be cast into the
        // field and also kept as clickView.
        View view = Utils.findRequiredView(source, R.id.et_search_friend, "field 'mEtSearchFriend' and method 'onViewClicked'");
        target.mEtSearchFriend = Utils.castView(view, R.id.et_search_friend, "field 'mEtSearchFriend'", TextView.class);
        clickView = view;
        // NewFriendClickListener is given both this binding and the target; clickView is kept so
        // unbind can detach it.
        clickView.setOnClickListener(new NewFriendClickListener(this, target));
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewFriendListActivity target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearchFriend = null;
        target.mRvContent = null;

        // Removing the listener means the view no longer holds a listener that was given the
        // binding and the activity, and only then is clickView itself cleared.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
