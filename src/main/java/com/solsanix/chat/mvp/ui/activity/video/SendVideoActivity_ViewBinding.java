/*
 * Binds the views of SendVideoActivity's layout to its fields, wires click handlers, and undoes
 * both on unbind. The constructor finds each view by id under a root view, casts it to the field's
 * type and stores it on the activity. Nine clickable views each get their own listener object,
 * built from this binding and the activity, and are also kept in this binding's view fields.
 * unbind may run only once; it clears the activity's view fields and then removes those listeners.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.SelectionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.video.listener.SendVideoClickListener1;
import app.video.listener.SendVideoClickListener2;
import app.video.listener.SendVideoClickListener3;
import app.video.listener.SendVideoClickListener4;
import app.video.listener.SendVideoClickListener5;
import app.video.listener.SendVideoClickListener6;
import app.video.listener.SendVideoClickListener7;
import app.video.listener.SendVideoClickListener8;
import app.video.listener.SendVideoClickListener9;

public class SendVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public SendVideoActivity target;
    /**
     * Clickable views are kept apart from the activity's fields so unbind can still detach their
     * listeners after it has nulled those fields. Each one is assigned in the constructor right
     * after its cast succeeds.
     */
    public View viewSetVideoCover;
    public View viewTopic;
    public View viewAtFriend;
    public View viewAddAddress;
    public View viewOnlyMeAble;
    public View viewSendVideo;
    public View viewAddShop;
    public View viewAddShopLayout;
    public View viewSynchCondition;

    @UiThread
    public SendVideoActivity_ViewBinding(SendVideoActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content hierarchy and the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendVideoActivity_ViewBinding(SendVideoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity field, saved in the
        // matching binding field, then given a listener.
        View view;
        target.mEtVideoContent = Utils.findRequiredViewAsType(source, R.id.et_video_content, "field 'mEtVideoContent'", SelectionEditText.class);
        target.mIvVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'mIvVideoCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_set_video_cover, "field 'mTvSetVideoCover' and method 'onViewClicked'");
        target.mTvSetVideoCover = Utils.castView(view, R.id.tv_set_video_cover, "field 'mTvSetVideoCover'", TextView.class);
        viewSetVideoCover = view;
        // Each listener receives both this binding and the activity. The nine listener classes are
        // distinct, one per clickable view, numbered in the order they are bound here.
        view.setOnClickListener(new SendVideoClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
        target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        viewTopic = view;
        view.setOnClickListener(new SendVideoClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_at_friend, "field 'mTvAtFriend' and method 'onViewClicked'");
        target.mTvAtFriend = Utils.castView(view, R.id.tv_at_friend, "field 'mTvAtFriend'", TextView.class);
        viewAtFriend = view;
        view.setOnClickListener(new SendVideoClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.stv_add_address, "field 'mStvAddAddress' and method 'onViewClicked'");
        target.mStvAddAddress = Utils.castView(view, R.id.stv_add_address, "field 'mStvAddAddress'", SuperTextView.class);
        viewAddAddress = view;
        view.setOnClickListener(new SendVideoClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.stv_only_me_able, "field 'mStvOnlyMeAble' and method 'onViewClicked'");
        target.mStvOnlyMeAble = Utils.castView(view, R.id.stv_only_me_able, "field 'mStvOnlyMeAble'", SuperTextView.class);
        viewOnlyMeAble = view;
        view.setOnClickListener(new SendVideoClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_send_video, "field 'mTvSendVideo' and method 'onViewClicked'");
        target.mTvSendVideo = Utils.castView(view, R.id.tv_send_video, "field 'mTvSendVideo'", TextView.class);
        viewSendVideo = view;
        view.setOnClickListener(new SendVideoClickListener6(this, target));
        // Views that take no clicks only need the typed lookup and no binding field.
        target.mRvSearchTopic = Utils.findRequiredViewAsType(source, R.id.rv_search_topic, "field 'mRvSearchTopic'", RecyclerView.class);
        target.mSrlSearchContent = Utils.findRequiredViewAsType(source, R.id.srl_search_content, "field 'mSrlSearchContent'", SmartRefreshLayout.class);
        target.mTvAddShopHint = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_hint, "field 'mTvAddShopHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'mTvAddShop' and method 'onViewClicked'");
        target.mTvAddShop = Utils.castView(view, R.id.tv_add_shop, "field 'mTvAddShop'", TextView.class);
        viewAddShop = view;
        view.setOnClickListener(new SendVideoClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.rl_add_shop, "field 'mRlAddShop' and method 'onViewClicked'");
        target.mRlAddShop = Utils.castView(view, R.id.rl_add_shop, "field 'mRlAddShop'", RelativeLayout.class);
        viewAddShopLayout = view;
        view.setOnClickListener(new SendVideoClickListener8(this, target));
        target.mIvSameRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_same_right_arrow, "field 'mIvSameRightArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.stv_synch_condition, "field 'mStvSynchCondition' and method 'onViewClicked'");
        target.mStvSynchCondition = Utils.castView(view, R.id.stv_synch_condition, "field 'mStvSynchCondition'", SuperTextView.class);
        viewSynchCondition = view;
        view.setOnClickListener(new SendVideoClickListener9(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SendVideoActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call, even if a step
        // below throws.
        this.target = null;

        // Dropping the activity's view references lets the view tree be released while the
        // activity object still exists.
        target.mEtVideoContent = null;
        target.mIvVideoCover = null;
        target.mTvSetVideoCover = null;
        target.mTvTopic = null;
        target.mTvAtFriend = null;
        target.mStvAddAddress = null;
        target.mStvOnlyMeAble = null;
        target.mTvSendVideo = null;
        target.mRvSearchTopic = null;
        target.mSrlSearchContent = null;
        target.mTvAddShopHint = null;
        target.mTvAddShop = null;
        target.mRlAddShop = null;
        target.mIvSameRightArrow = null;
        target.mStvSynchCondition = null;
        // Listeners are removed through the saved views, not through the activity fields nulled
        // above; each removal hits the same view the constructor wired.
        viewSetVideoCover.setOnClickListener(null);
        viewSetVideoCover = null;
        viewTopic.setOnClickListener(null);
        viewTopic = null;
        viewAtFriend.setOnClickListener(null);
        viewAtFriend = null;
        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
        viewOnlyMeAble.setOnClickListener(null);
        viewOnlyMeAble = null;
        viewSendVideo.setOnClickListener(null);
        viewSendVideo = null;
        viewAddShop.setOnClickListener(null);
        viewAddShop = null;
        viewAddShopLayout.setOnClickListener(null);
        viewAddShopLayout = null;
        viewSynchCondition.setOnClickListener(null);
        viewSynchCondition = null;
    }
}
