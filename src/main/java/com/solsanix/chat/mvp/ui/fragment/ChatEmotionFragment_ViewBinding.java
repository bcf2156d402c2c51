/*
 * Stores the emotion fragment's ViewPager and IndicatorView, found by id in the inflated view,
 * into its fields. unbind clears them so the fragment no longer holds the views. Both views are
 * required, and the lookup throws if either is missing or has the wrong type.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.IndicatorView;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
  public ChatEmotionFragment target;

  @UiThread
  public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
    this.target = target;

    target.mFragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'mFragmentChatVp'", ViewPager.class);
    target.mFragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'mFragmentChatGroup'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEmotionFragment target = this.target;
    // Calling unbind twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentChatVp = null;
    target.mFragmentChatGroup = null;
  }
}
