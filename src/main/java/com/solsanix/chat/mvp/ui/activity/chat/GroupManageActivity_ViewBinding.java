/*
 * Looks up seven views in a GroupManageActivity layout and stores them in the activity's fields.
 * Six of them are SuperTextView rows, and each gets its own click listener class built from this
 * binding and the activity. The clickable views are also kept in this binding's fields so that
 * unbind can detach their listeners; the RecyclerView gets no listener and so has no such field.
 * The constructor does all the binding at once, and unbind may then run only once.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.chat.listener.GroupManageClickListenerCa;
import app.chat.listener.GroupManageClickListenerAa;
import app.chat.listener.GroupManageClickListenerBa;
import app.chat.listener.GroupManageClickListenerX;
import app.chat.listener.GroupManageClickListenerY;
import app.chat.listener.GroupManageClickListenerZ;

public class GroupManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings are already gone.
   */
  public GroupManageActivity activity;

  /**
   * These references are held only so unbind can remove the click listener from each row after the
   * activity's fields are nulled.
   */
  public View inviteSureView;
  public View noTalkView;
  public View blackListView;
  public View ownerChangeView;
  public View topChatView;
  public View memberContactView;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity activity) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content; each required lookup throws if its id is missing.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each row follows the same steps: find the view, cast it into the activity field, remember it
    // here, then attach a listener. The description string names the field and method in any
    // error.
    view = Utils.findRequiredView(source, R.id.stv_group_invite_sure, "field 'mStvGroupInviteSure' and method 'onViewClicked'");
    activity.mStvGroupInviteSure = Utils.castView(view, R.id.stv_group_invite_sure, "field 'mStvGroupInviteSure'", SuperTextView.class);
    inviteSureView = view;
    view.setOnClickListener(new GroupManageClickListenerAa(this, activity));
    view = Utils.findRequiredView(source, R.id.stv_group_no_talk, "field 'mStvGroupNoTalk' and method 'onViewClicked'");
    activity.mStvGroupNoTalk = Utils.castView(view, R.id.stv_group_no_talk, "field 'mStvGroupNoTalk'", SuperTextView.class);
    noTalkView = view;
    view.setOnClickListener(new GroupManageClickListenerBa(this, activity));
    view = Utils.findRequiredView(source, R.id.stv_group_black_list, "field 'mStvGroupBlackList' and method 'onViewClicked'");
    activity.mStvGroupBlackList = Utils.castView(view, R.id.stv_group_black_list, "field 'mStvGroupBlackList'", SuperTextView.class);
    blackListView = view;
    view.setOnClickListener(new GroupManageClickListenerCa(this, activity));
    view = Utils.findRequiredView(source, R.id.stv_group_owner_change, "field 'mStvGroupOwnerChange' and method 'onViewClicked'");
    activity.mStvGroupOwnerChange = Utils.castView(view, R.id.stv_group_owner_change, "field 'mStvGroupOwnerChange'", SuperTextView.class);
    ownerChangeView = view;
    view.setOnClickListener(new GroupManageClickListenerX(this, activity));
    // The list is bound but never clicked, so it is looked up and cast in one call.
    activity.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_group_top_chat, "field 'mStvGroupTopChat' and method 'onViewClicked'");
    activity.mStvGroupTopChat = Utils.castView(view, R.id.stv_group_top_chat, "field 'mStvGroupTopChat'", SuperTextView.class);
    topChatView = view;
    view.setOnClickListener(new GroupManageClickListenerY(this, activity));
    view = Utils.findRequiredView(source, R.id.stv_member_contact, "field 'mStvMemberContact' and method 'onViewClicked'");
    activity.mStvMemberContact = Utils.castView(view, R.id.stv_member_contact, "field 'mStvMemberContact'", SuperTextView.class);
    memberContactView = view;
    view.setOnClickListener(new GroupManageClickListenerZ(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageActivity activity = this.activity;
    // A second unbind finds the field already null and throws, rather than clearing everything
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call to unbind takes the throw path above.
    this.activity = null;

    activity.mStvGroupInviteSure = null;
    activity.mStvGroupNoTalk = null;
    activity.mStvGroupBlackList = null;
    activity.mStvGroupOwnerChange = null;
    activity.mRvContent = null;
    activity.mStvGroupTopChat = null;
    activity.mStvMemberContact = null;

    // Listeners are removed as well as the references dropped, because each listener was built
    // holding this binding and the activity.
    inviteSureView.setOnClickListener(null);
    inviteSureView = null;
    noTalkView.setOnClickListener(null);
    noTalkView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    ownerChangeView.setOnClickListener(null);
    ownerChangeView = null;
    topChatView.setOnClickListener(null);
    topChatView = null;
    memberContactView.setOnClickListener(null);
    memberContactView = null;
  }
}
