/*
 * Connects a LiveMessageFragment to the views in its inflated layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside the source view, casts it to the field's type and stores it on the fragment. Unbind
 * clears those same fields. Both run on the UI thread, and unbind succeeds only once per binding.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

public class LiveMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binding that has already
   * been released.
   */
  public LiveMessageFragment target;

  @UiThread
  public LiveMessageFragment_ViewBinding(LiveMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is of another type;
    // the quoted string names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", TextEditTextView.class);
    target.mTvNoTalk = Utils.findRequiredViewAsType(source, R.id.tv_no_talk, "field 'mTvNoTalk'", TextView.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mLlInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'mLlInputContent'", LinearLayout.class);
    target.mMivMyInputView = Utils.findRequiredViewAsType(source, R.id.miv_my_input_view, "field 'mMivMyInputView'", MyInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMessageFragment target = this.target;
    // A second unbind finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without holding the
    // old views.
    target.mToolbar = null;
    target.mTitleView = null;
    target.mBtnBack = null;
    target.mRecyclerView = null;
    target.mEditText = null;
    target.mTvNoTalk = null;
    target.mEmotionButton = null;
    target.mEmotionSend = null;
    target.mViewpager = null;
    target.mEmotionLayout = null;
    target.mLlInputContent = null;
    target.mMivMyInputView = null;
  }
}
