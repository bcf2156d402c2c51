/*
 * Finds FeedbackActivity's five bound views on the given root and assigns them to its fields,
 * throwing if a required id is missing or has the wrong type. The submit view also gets a
 * FeedbackSubmitClickListener and is kept in enterView so unbind can detach it. unbind nulls the
 * fields and the listener, and throws if called twice.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.ui.callback.FeedbackSubmitClickListener;

public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity target;

  public View enterView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the decor view as root, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // Lookup and cast are separate so the same View can be cast into mTvEnter and also kept
    // untyped in enterView.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    // Kept so unbind can remove the click listener; clearing only the target's field would leave
    // the listener attached.
    enterView = view;
    view.setOnClickListener(new FeedbackSubmitClickListener(this,target));
    target.mEtLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'mEtLinkman'", EditText.class);
    target.mEtLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.et_linkman_phone, "field 'mEtLinkmanPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvContent = null;
    target.mTvEnter = null;
    target.mEtLinkman = null;
    target.mEtLinkmanPhone = null;

    // After this the submit view no longer calls into the activity.
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
