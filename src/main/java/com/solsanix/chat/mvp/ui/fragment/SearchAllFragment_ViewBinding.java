/*
 * ButterKnife binding for SearchAllFragment. The constructor assigns seven views to the fragment:
 * three "more" text views, three result lists and the empty view. Each "more" view also gets its
 * own click listener, built with this binding and the fragment. The binding keeps its own
 * references to those three views, so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import app.chat.listener2.SearchViewClickListener;
import app.chat.listener2.SearchAllFragmentClickListener;
import app.chat.listener2.SearchAllFragmentClickHandler;

public class SearchAllFragment_ViewBinding implements Unbinder {
  public SearchAllFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * is nulled.
   */
  public View topicMoreView;

  public View userMoreView;

  public View videoMoreView;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast, so the same instance becomes both the typed field and the
    // click target; the description string is used in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.stv_topic_more, "field 'mStvTopicMore' and method 'onViewClicked'");
    target.mStvTopicMore = Utils.castView(view, R.id.stv_topic_more, "field 'mStvTopicMore'", SuperTextView.class);
    topicMoreView = view;
    // The user and video views below get separate listener classes, each also given this binding
    // and the fragment.
    view.setOnClickListener(new SearchViewClickListener(this, target));
    target.mRvSearchAllTopic = Utils.findRequiredViewAsType(source, R.id.rv_search_all_topic, "field 'mRvSearchAllTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_user_more, "field 'mStvUserMore' and method 'onViewClicked'");
    target.mStvUserMore = Utils.castView(view, R.id.stv_user_more, "field 'mStvUserMore'", SuperTextView.class);
    userMoreView = view;
    view.setOnClickListener(new SearchAllFragmentClickListener(this, target));
    target.mRvSearchAllUser = Utils.findRequiredViewAsType(source, R.id.rv_search_all_user, "field 'mRvSearchAllUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_video_more, "field 'mStvVideoMore' and method 'onViewClicked'");
    target.mStvVideoMore = Utils.castView(view, R.id.stv_video_more, "field 'mStvVideoMore'", SuperTextView.class);
    videoMoreView = view;
    view.setOnClickListener(new SearchAllFragmentClickHandler(this, target));
    target.mRvSearchAllVideo = Utils.findRequiredViewAsType(source, R.id.rv_search_all_video, "field 'mRvSearchAllVideo'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A repeated unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvTopicMore = null;
    target.mRvSearchAllTopic = null;
    target.mStvUserMore = null;
    target.mRvSearchAllUser = null;
    target.mStvVideoMore = null;
    target.mRvSearchAllVideo = null;
    target.mEmptyView = null;

    // The listeners are detached before the references are dropped, so the views stop calling into
    // the fragment.
    topicMoreView.setOnClickListener(null);
    topicMoreView = null;
    userMoreView.setOnClickListener(null);
    userMoreView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;
  }
}
