/*
 * Binds eight views of the comment-details layout into CommentDetailsActivity's fields by id and
 * type, and clears them again on unbind. None of them gets a listener here, so unbind only nulls
 * fields.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  public CommentDetailsActivity activity;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity activity) {
    // Searches from the window's decor view, so all eight ids must be in the activity's current
    // content; a missing id or a view of another type throws from Utils.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity activity, View source) {
    this.activity = activity;

    // These fields must be filled before initData runs, because it wires them into the adapter and
    // the emotion keyboard right away.
    activity.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", TextEditTextView.class);
    activity.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    activity.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    activity.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    activity.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    activity.mLlInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'mLlInputContent'", LinearLayout.class);
    activity.mMivMyInputView = Utils.findRequiredViewAsType(source, R.id.miv_my_input_view, "field 'mMivMyInputView'", MyInputView.class);
    activity.mRvCommentDeatils = Utils.findRequiredViewAsType(source, R.id.rv_comment_details, "field 'mRvCommentDeatils'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailsActivity activity = this.activity;
    // Only one unbind is allowed; the activity field is nulled right after this check, so a
    // repeated call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mEditText = null;
    activity.mEmotionButton = null;
    activity.mEmotionSend = null;
    activity.mViewpager = null;
    activity.mEmotionLayout = null;
    activity.mLlInputContent = null;
    activity.mMivMyInputView = null;
    activity.mRvCommentDeatils = null;
  }
}
