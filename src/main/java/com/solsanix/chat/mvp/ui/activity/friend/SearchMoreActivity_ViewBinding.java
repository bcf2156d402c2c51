/*
 * Binds the search box, cancel text and result list of a SearchMoreActivity, and puts a
 * SearchMoreClickListener on the cancel text, built from this binding and the activity. Every id
 * is required, so a missing or wrongly typed view throws IllegalStateException during
 * construction.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.friend.listener.SearchMoreClickListener;

public class SearchMoreActivity_ViewBinding implements Unbinder {
  public SearchMoreActivity target;

  public View viewTvRight;


  @UiThread
  public SearchMoreActivity_ViewBinding(SearchMoreActivity target) {
    // Lookups start from the decor view, so the ids must be present anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMoreActivity_ViewBinding(final SearchMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new SearchMoreClickListener(this, target)
    );
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMoreActivity target = this.target;
    // A second unbind throws here because the first one cleared the target. After the fields are
    // nulled, the cancel text's listener is removed and its reference dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvRight = null;
    target.mRvContent = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
