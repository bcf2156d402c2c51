/*
 * Wires SendFriendCircleActivity's fields to views in its layout, attaches click listeners to five
 * of them, and undoes both in unbind. The two-argument constructor looks up each required view
 * under the given root, casts it to the field's type and stores it on the activity. The five
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's references are cleared. The binding works once: after unbind the target is
 * null, and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.SelectionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.friend.listener.SendFriendCircleClickListener;
import app.friend.listener.SendFriendCircleClickListener2;
import app.friend.listener.SendFriendCircleClickListener3;
import app.friend.listener.SendFriendCircleClickListener4;
import app.friend.listener.SendFriendCircleClickListener5;

public class SendFriendCircleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind also uses it to
   * tell whether it has already run.
   */
  public SendFriendCircleActivity target;

  /**
   * These five view fields duplicate the activity's references so unbind can still reach each
   * clickable view after nulling the activity's fields.
   */
  public View viewCircleLocation;

  public View viewCircleLocationClose;

  public View viewConditionStatus;

  public View viewTopic;

  public View viewAtFriend;

  @UiThread
  public SendFriendCircleActivity_ViewBinding(SendFriendCircleActivity target) {
    // The window's decor view is the search root, so every id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFriendCircleActivity_ViewBinding(final SendFriendCircleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description only feeds the error message, naming the field that failed.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", SelectionEditText.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // Each clickable view is found once as a plain View, then cast for the activity's field and
    // reused for the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_circle_location, "field 'mTvCircleLocation' and method 'onViewClicked'");
    target.mTvCircleLocation = Utils.castView(view, R.id.tv_circle_location, "field 'mTvCircleLocation'", TextView.class);
    viewCircleLocation = view;
    // Each listener is built with both this binding and the activity; what it calls on them lives
    // in its own class.
    view.setOnClickListener(new SendFriendCircleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_circle_location_close, "field 'mIvCircleLocationClose' and method 'onViewClicked'");
    target.mIvCircleLocationClose = Utils.castView(view, R.id.iv_circle_location_close, "field 'mIvCircleLocationClose'", ImageView.class);
    viewCircleLocationClose = view;
    view.setOnClickListener(new SendFriendCircleClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tv_condition_status, "field 'mTvConditionStatus' and method 'onViewClicked'");
    target.mTvConditionStatus = Utils.castView(view, R.id.tv_condition_status, "field 'mTvConditionStatus'", TextView.class);
    viewConditionStatus = view;
    view.setOnClickListener(new SendFriendCircleClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
    target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    viewTopic = view;
    view.setOnClickListener(new SendFriendCircleClickListener4(this,target));
    view = Utils.findRequiredView(source, R.id.tv_at_friend, "field 'mTvAtFriend' and method 'onViewClicked'");
    target.mTvAtFriend = Utils.castView(view, R.id.tv_at_friend, "field 'mTvAtFriend'", TextView.class);
    viewAtFriend = view;
    view.setOnClickListener(new SendFriendCircleClickListener5(this,target));
    target.mRvSearchTopic = Utils.findRequiredViewAsType(source, R.id.rv_search_topic, "field 'mRvSearchTopic'", RecyclerView.class);
    target.mSrlSearchContent = Utils.findRequiredViewAsType(source, R.id.srl_search_content, "field 'mSrlSearchContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriendCircleActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvContent = null;
    target.mTvCircleLocation = null;
    target.mIvCircleLocationClose = null;
    target.mTvConditionStatus = null;
    target.mTvTopic = null;
    target.mTvAtFriend = null;
    target.mRvSearchTopic = null;
    target.mSrlSearchContent = null;

    // Listeners are removed through this object's stored views, because the activity's matching
    // fields were nulled just above.
    viewCircleLocation.setOnClickListener(null);
    viewCircleLocation = null;
    viewCircleLocationClose.setOnClickListener(null);
    viewCircleLocationClose = null;
    viewConditionStatus.setOnClickListener(null);
    viewConditionStatus = null;
    viewTopic.setOnClickListener(null);
    viewTopic = null;
    viewAtFriend.setOnClickListener(null);
    viewAtFriend = null;
  }
}
