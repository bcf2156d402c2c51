/*
 * Binds five views of the invite screen and wires the enter button. Each view is found under the
 * given root, which is the window's decor view for the one-argument constructor. tv_enter is first
 * kept as a plain View in enterView, then cast to TextView, and given a GroupInviteClickListener
 * built from this binding and the target. unbind clears the five fields, removes that click
 * listener and drops enterView; a second unbind throws IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.chat.listener.GroupInviteClickListener;

public class GroupInviteActivity_ViewBinding implements Unbinder {
    public GroupInviteActivity target;

    /**
     * Kept after construction so unbind can detach the click listener from the same view.
     */
    public View enterView;

    @UiThread
    public GroupInviteActivity_ViewBinding(GroupInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupInviteActivity_ViewBinding(final GroupInviteActivity target, View source) {
        this.target = target;

        target.mIvInviteUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_invite_user_icon, "field 'mIvInviteUserIcon'", ImageView.class);
        target.mTvInviteUserName = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_name, "field 'mTvInviteUserName'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        enterView = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
        target.mTvEnter = Utils.castView(enterView, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
        enterView.setOnClickListener(new GroupInviteClickListener(this,target));
        target.mTvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'mTvInviteDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvInviteUserIcon = null;
        target.mTvInviteUserName = null;
        target.mRvContent = null;
        target.mTvEnter = null;
        target.mTvInviteDesc = null;

        enterView.setOnClickListener(null);
        enterView = null;
    }
}
