/*
 * Binds the friend-detail layout's views into FriendDetailActivity fields by id, attaches click
 * listeners, and undoes both in unbind. The constructor looks up each view under the source root,
 * casts it to the field's type, and keeps the eight clickable views so unbind can detach their
 * listeners. Each clickable view gets its own listener class built with this binding and the
 * target. Every lookup is required, so binding must happen after the layout is in place, and
 * unbind may be called only once.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.CustomUserHeader;

import app.friend.listener.FriendDetailClickListener2;
import app.friend.listener.FriendDetailClickListener6;
import app.friend.listener.FriendDetailClickListener3;
import app.friend.listener.FriendDetailClickListener1;
import app.friend.listener.FriendDetailClickListener4;
import app.friend.listener.FriendDetailClickListener5;
import app.friend.listener.FriendDetailClickListener;
import app.friend.listener.FriendDetailTapListener;

public class FriendDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind nulls it, and a null value marks the binding as already
     * cleared.
     */
    public FriendDetailActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    public View cuhHeaderView;
    public View setNickNameView;
    public View deleteFriendView;
    public View addBlackListView;
    public View complainView;
    public View enterView;
    public View friendCircleView;
    public View addFriendView;

    @UiThread
    public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDetailActivity_ViewBinding(FriendDetailActivity target, View source) {
        this.target = target;

        // Required lookups throw with the quoted description when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.cuh_header, "field 'mCuhHeader' and method 'onViewClicked'");
        target.mCuhHeader = Utils.castView(view, R.id.cuh_header, "field 'mCuhHeader'", CustomUserHeader.class);
        cuhHeaderView = view;
        // Header clicks go to FriendDetailClickListener; each other clickable view gets its own
        // listener variant.
        view.setOnClickListener(new FriendDetailClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.stv_set_nick_name, "field 'mStvSetNickName' and method 'onViewClicked'");
        target.mStvSetNickName = Utils.castView(view, R.id.stv_set_nick_name, "field 'mStvSetNickName'", SuperTextView.class);
        setNickNameView = view;
        view.setOnClickListener(new FriendDetailTapListener(this, target));

        view = Utils.findRequiredView(source, R.id.stv_delete_friend, "field 'mStvDeleteFriend' and method 'onViewClicked'");
        target.mStvDeleteFriend = Utils.castView(view, R.id.stv_delete_friend, "field 'mStvDeleteFriend'", SuperTextView.class);
        deleteFriendView = view;
        view.setOnClickListener(new FriendDetailClickListener1(this, target));

        view = Utils.findRequiredView(source, R.id.stv_add_black_list, "field 'mStvAddBlackList' and method 'onViewClicked'");
        target.mStvAddBlackList = Utils.castView(view, R.id.stv_add_black_list, "field 'mStvAddBlackList'", SuperTextView.class);
        addBlackListView = view;
        view.setOnClickListener(new FriendDetailClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.stv_complain, "field 'mStvComplain' and method 'onViewClicked'");
        target.mStvComplain = Utils.castView(view, R.id.stv_complain, "field 'mStvComplain'", SuperTextView.class);
        complainView = view;
        view.setOnClickListener(new FriendDetailClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
        target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
        enterView = view;
        view.setOnClickListener(new FriendDetailClickListener4(this, target));

        // The three thumbnails have no click handler and are not kept, so unbind only nulls their
        // fields.
        target.mIvCricleIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_cricle_icon_1, "field 'mIvCricleIcon1'", ImageView.class);
        target.mIvCricleIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_cricle_icon_2, "field 'mIvCricleIcon2'", ImageView.class);
        target.mIvCricleIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_cricle_icon_3, "field 'mIvCricleIcon3'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_friend_circle, "field 'mLlFriendCircle' and method 'onViewClicked'");
        target.mLlFriendCircle = Utils.castView(view, R.id.ll_friend_circle, "field 'mLlFriendCircle'", LinearLayout.class);
        friendCircleView = view;
        view.setOnClickListener(new FriendDetailClickListener5(this, target));

        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'mTvAddFriend' and method 'onViewClicked'");
        target.mTvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'mTvAddFriend'", TextView.class);
        addFriendView = view;
        view.setOnClickListener(new FriendDetailClickListener6(this, target));

        // The signature row is bound without a listener.
        target.mStvSignature = Utils.findRequiredViewAsType(source, R.id.stv_signature, "field 'mStvSignature'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mCuhHeader = null;
        target.mStvSetNickName = null;
        target.mStvDeleteFriend = null;
        target.mStvAddBlackList = null;
        target.mStvComplain = null;
        target.mTvEnter = null;
        target.mIvCricleIcon1 = null;
        target.mIvCricleIcon2 = null;
        target.mIvCricleIcon3 = null;
        target.mLlFriendCircle = null;
        target.mTvAddFriend = null;
        target.mStvSignature = null;

        // Listeners, which were built with the target, are detached before the references go, so
        // the views no longer point back at the activity.
        cuhHeaderView.setOnClickListener(null);
        cuhHeaderView = null;
        setNickNameView.setOnClickListener(null);
        setNickNameView = null;
        deleteFriendView.setOnClickListener(null);
        deleteFriendView = null;
        addBlackListView.setOnClickListener(null);
        addBlackListView = null;
        complainView.setOnClickListener(null);
        complainView = null;
        enterView.setOnClickListener(null);
        enterView = null;
        friendCircleView.setOnClickListener(null);
        friendCircleView = null;
        addFriendView.setOnClickListener(null);
        addFriendView = null;
    }
}
