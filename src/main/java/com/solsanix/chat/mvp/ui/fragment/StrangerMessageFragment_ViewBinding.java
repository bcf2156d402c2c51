/*
 * Butter Knife binding for StrangerMessageFragment: the constructor looks up the chat header,
 * message list, input and emotion views and the image viewer in the inflated layout, and assigns
 * each to the matching fragment field. unbind sets all of them back to null. The fragment's
 * initData and getEmotionInputDetector read these fields, so both depend on this constructor
 * having run.
 */
package com.solsanix.chat.mvp.ui.fragment;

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

import byc.imagewatcher.ImageWatcher;

import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

public class StrangerMessageFragment_ViewBinding implements Unbinder {
  private StrangerMessageFragment target;

  @UiThread
  public StrangerMessageFragment_ViewBinding(StrangerMessageFragment target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view has a different type, so a layout
    // lacking any of these views fails here rather than later with a null field.
    target.mVStrangerUserIcon = Utils.findRequiredViewAsType(source, R.id.v_stranger_user_icon, "field 'mVStrangerUserIcon'", ImageView.class);
    target.mTvStrangerUserAge = Utils.findRequiredViewAsType(source, R.id.tv_stranger_user_age, "field 'mTvStrangerUserAge'", TextView.class);
    target.mTvStrangerUserName = Utils.findRequiredViewAsType(source, R.id.tv_stranger_user_name, "field 'mTvStrangerUserName'", TextView.class);
    target.mRvStrangerMessageContent = Utils.findRequiredViewAsType(source, R.id.rv_stranger_message_content, "field 'mRvStrangerMessageContent'", RecyclerView.class);
    // Looked up as TextEditTextView; getEditText hands it out as a plain EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", TextEditTextView.class);
    target.mTvNoTalk = Utils.findRequiredViewAsType(source, R.id.tv_no_talk, "field 'mTvNoTalk'", TextView.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    // Typed as NoScrollViewPager, the view that initData gives the emotion page adapter.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mLlInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'mLlInputContent'", LinearLayout.class);
    target.mMivMyInputView = Utils.findRequiredViewAsType(source, R.id.miv_my_input_view, "field 'mMivMyInputView'", MyInputView.class);
    target.mLlDialogStangerChat = Utils.findRequiredViewAsType(source, R.id.ll_dialog_stanger_chat, "field 'mLlDialogStangerChat'", LinearLayout.class);
    // Bound last among the fields; onBackPressed and getImageWatcher use it.
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.v_image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrangerMessageFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so the fragment holds no view
    // references after unbind.
    target.mVStrangerUserIcon = null;
    target.mTvStrangerUserAge = null;
    target.mTvStrangerUserName = null;
    target.mRvStrangerMessageContent = null;
    target.mEditText = null;
    target.mTvNoTalk = null;
    target.mEmotionButton = null;
    target.mEmotionSend = null;
    target.mViewpager = null;
    target.mEmotionLayout = null;
    target.mLlInputContent = null;
    target.mMivMyInputView = null;
    target.mLlDialogStangerChat = null;
    target.mImageWatcher = null;
  }
}
