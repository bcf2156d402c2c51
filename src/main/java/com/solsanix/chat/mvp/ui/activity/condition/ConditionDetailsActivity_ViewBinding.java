/*
 * Fills the view fields of ConditionDetailsActivity by looking up each view id in a source view
 * and checking its type, and clears them again on unbind. When given only the activity, it
 * searches the activity window's decor view.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.chat.utils.view.dialog.TextEditTextView;

public class ConditionDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A non-null value means the bindings are still live.
     */
    public ConditionDetailsActivity target;

    @UiThread
    public ConditionDetailsActivity_ViewBinding(ConditionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConditionDetailsActivity_ViewBinding(ConditionDetailsActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing or the view
        // has another type. The quoted field name appears in that error.
        target.mRvNearbyConditionDetailsContent = Utils.findRequiredViewAsType(source,
                R.id.rv_nearby_condition_details_content, "field 'mRvNearbyConditionDetailsContent'",
                RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text,
                "field 'mEditText'", TextEditTextView.class);
        target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button,
                "field 'mEmotionButton'", ImageView.class);
        target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send,
                "field 'mEmotionSend'", StateButton.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager,
                "field 'mViewpager'", NoScrollViewPager.class);
        target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout,
                "field 'mEmotionLayout'", RelativeLayout.class);
        target.mLlInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content,
                "field 'mLlInputContent'", LinearLayout.class);
        target.mMivMyInputView = Utils.findRequiredViewAsType(source, R.id.miv_my_input_view,
                "field 'mMivMyInputView'", MyInputView.class);
        target.mIwImageWatcher = Utils.findRequiredViewAsType(source, R.id.iw_image_watcher,
                "field 'mIwImageWatcher'", ImageWatcher.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", CustomToolBar.class);
        target.mLlConditionDetailsContent = Utils.findRequiredViewAsType(source,
                R.id.ll_condition_details_content, "field 'mLlConditionDetailsContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw instead of running
        // twice. The fields are set back to null so the activity keeps no reference to the views.
        ConditionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNearbyConditionDetailsContent = null;
        target.mEditText = null;
        target.mEmotionButton = null;
        target.mEmotionSend = null;
        target.mViewpager = null;
        target.mEmotionLayout = null;
        target.mLlInputContent = null;
        target.mMivMyInputView = null;
        target.mIwImageWatcher = null;
        target.mToolbar = null;
        target.mLlConditionDetailsContent = null;
    }
}
