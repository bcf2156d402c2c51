/*
 * Binds LiveClassActivity's recycler list and refresh layout to the views with matching ids, and
 * clears them on unbind. The one-argument constructor searches the activity's whole window through
 * its decor view. findRequiredViewAsType throws, naming the field, if an id is absent or of the
 * wrong type.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveClassActivity_ViewBinding implements Unbinder {
  public LiveClassActivity target;

  @UiThread
  public LiveClassActivity_ViewBinding(LiveClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveClassActivity_ViewBinding(LiveClassActivity target, View source) {
    this.target = target;

    target.mRvLiveClass = Utils.findRequiredViewAsType(source, R.id.rv_live_class, "field 'mRvLiveClass'", RecyclerView.class);
    target.mSrlLiveClass = Utils.findRequiredViewAsType(source, R.id.srl_live_class, "field 'mSrlLiveClass'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassActivity target = this.target;
    // A second unbind call throws here, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.mRvLiveClass = null;
    target.mSrlLiveClass = null;
  }
}
