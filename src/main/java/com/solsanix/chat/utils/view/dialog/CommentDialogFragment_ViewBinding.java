/*
 * Binds the views of a comment dialog's layout onto public fields of CommentDialogFragment through
 * Butter Knife, and releases them again. The constructor looks up each view by id in the given
 * root and casts it to the field's type. unbind later nulls the same fields and the stored target,
 * so it can succeed only once per binding.
 */
package com.solsanix.chat.utils.view.dialog;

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

import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  public CommentDialogFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field when
   * the id is missing from source or the view has another type. The layout must therefore contain
   * all eleven ids.
   */
  @UiThread
  public CommentDialogFragment_ViewBinding(CommentDialogFragment target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRvCommentContent = Utils.findRequiredViewAsType(source, R.id.rv_comment_content, "field 'mRvCommentContent'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", TextEditTextView.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mLlInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'mLlInputContent'", LinearLayout.class);
    target.mMivMyInputView = Utils.findRequiredViewAsType(source, R.id.miv_my_input_view, "field 'mMivMyInputView'", MyInputView.class);
    target.mLlCommentContent = Utils.findRequiredViewAsType(source, R.id.ll_comment_content, "field 'mLlCommentContent'", LinearLayout.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released, so the
    // fragment no longer holds views once its own view is destroyed.
    this.target = null;

    target.mIvClose = null;
    target.mRvCommentContent = null;
    target.mEditText = null;
    target.mEmotionButton = null;
    target.mEmotionSend = null;
    target.mViewpager = null;
    target.mEmotionLayout = null;
    target.mLlInputContent = null;
    target.mMivMyInputView = null;
    target.mLlCommentContent = null;
    target.mTvCommentCount = null;
  }
}
