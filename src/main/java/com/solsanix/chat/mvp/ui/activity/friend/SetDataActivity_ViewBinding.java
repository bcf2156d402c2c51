/*
 * Binds SetDataActivity's edit field and prompt text from views under a root view, and nulls them
 * again on unbind. The one-argument constructor searches the whole window. A missing or mistyped
 * view throws, and so does a second unbind.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class SetDataActivity_ViewBinding implements Unbinder {
  public SetDataActivity target;

  @UiThread
  public SetDataActivity_ViewBinding(SetDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDataActivity_ViewBinding(SetDataActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDataActivity target = this.target;
    // The target field doubles as the flag showing whether the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvPrompt = null;
  }
}
