/*
 * Connects MusicDialogFragment2's view fields to the views of an inflated layout and later
 * releases them, following the Butter Knife Unbinder contract. The constructor must run on the UI
 * thread after the layout has been inflated. It fills twelve fields in turn, and each lookup fails
 * with an exception whose message names the quoted field when the id is missing from source or the
 * view has another class. unbind clears the same twelve fields. It works once per binding, because
 * it nulls target before anything else and a second call finds it null.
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

public class MessageDialogFragment2_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment. It becomes null after the first unbind, and that
     * null is what later calls check.
     */
    public MessageDialogFragment2 target;

    @UiThread
    public MessageDialogFragment2_ViewBinding(MessageDialogFragment2 target, View source) {
        this.target = target;

        // The quoted string only feeds the error message. The id and the class argument decide
        // which view is found and what type it must have.
        target.mVStrangerUserIcon = Utils.findRequiredViewAsType(source, R.id.v_stranger_user_icon, "field 'mVStrangerUserIcon'", ImageView.class);
        target.mTvStrangerUserAge = Utils.findRequiredViewAsType(source, R.id.tv_stranger_user_age, "field 'mTvStrangerUserAge'", TextView.class);
        target.mTvStrangerUserName = Utils.findRequiredViewAsType(source, R.id.tv_stranger_user_name, "field 'mTvStrangerUserName'", TextView.class);
        target.mRvStrangerMessageContent = Utils.findRequiredViewAsType(source, R.id.rv_stranger_message_content, "field 'mRvStrangerMessageContent'", RecyclerView.class);
        target.mLlDialogStangerChat = Utils.findRequiredViewAsType(source, R.id.ll_dialog_stanger_chat, "field 'mLlDialogStangerChat'", LinearLayout.class);
        // The view is bound as TextEditTextView, so the layout's edit_text view must be that class
        // or a subclass, or binding fails.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", TextEditTextView.class);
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
        // Copying into a local lets this.target be nulled before the fragment's fields are
        // cleared, so the binding counts as released from that point on.
        MessageDialogFragment2 target = this.target;
        if (target == null) {
            // Reached on any call after the first, since the first call leaves target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the fragment's references to views of a layout that is being
        // torn down, so they are not held afterwards.
        target.mVStrangerUserIcon = null;
        target.mTvStrangerUserAge = null;
        target.mTvStrangerUserName = null;
        target.mRvStrangerMessageContent = null;
        target.mLlDialogStangerChat = null;
        target.mEditText = null;
        target.mEmotionButton = null;
        target.mEmotionSend = null;
        target.mViewpager = null;
        target.mEmotionLayout = null;
        target.mLlInputContent = null;
        target.mMivMyInputView = null;
    }
}
