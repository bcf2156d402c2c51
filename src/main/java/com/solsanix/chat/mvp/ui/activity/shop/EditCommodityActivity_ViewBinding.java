/*
 * Connects EditCommodityActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's field and gives a click listener to the four clickable views.
 * Those four views are also kept here so that unbind can take their listeners off. unbind clears
 * the activity's view fields and the listeners; it may run only once, and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.shop.callback.EditCommodityClickListener;
import app.shop.callback.EditCommodityClickListener2;
import app.shop.callback.EditCommodityClickListener3;
import app.shop.callback.EditCommodityClickListener4;

public class EditCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public EditCommodityActivity target;

  /**
   * Holds the short-title hint view so unbind can remove its listener; the next three fields do
   * the same for their views.
   */
  public View shortTitleHintView;

  public View shortTitleView;

  public View groupView;

  public View enterView;

  @UiThread
  public EditCommodityActivity_ViewBinding(EditCommodityActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommodityActivity_ViewBinding(final EditCommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here at once.
    target.mStvCommodityTitleHint = Utils.findRequiredViewAsType(source, R.id.stv_commodity_title_hint, "field 'mStvCommodityTitleHint'", SuperTextView.class);
    target.mTvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'", TextView.class);
    // Clickable views are found as a plain View first and then cast for the field, so the same
    // instance can be stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.stv_commodity_short_title_hint, "field 'mStvCommodityShortTitleHint' and method 'onViewClicked'");
    target.mStvCommodityShortTitleHint = Utils.castView(view, R.id.stv_commodity_short_title_hint, "field 'mStvCommodityShortTitleHint'", SuperTextView.class);
    shortTitleHintView = view;
    // Each listener is built with this binding and the activity.
    view.setOnClickListener(new EditCommodityClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_commodity_short_title, "field 'mTvCommodityShortTitle' and method 'onViewClicked'");
    target.mTvCommodityShortTitle = Utils.castView(view, R.id.tv_commodity_short_title, "field 'mTvCommodityShortTitle'", TextView.class);
    shortTitleView = view;
    view.setOnClickListener(new EditCommodityClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.stv_commodity_group, "field 'mStvCommodityGroup' and method 'onViewClicked'");
    target.mStvCommodityGroup = Utils.castView(view, R.id.stv_commodity_group, "field 'mStvCommodityGroup'", SuperTextView.class);
    groupView = view;
    view.setOnClickListener(new EditCommodityClickListener3(this,target));
    // The image list gets no listener here; initData gives its adapter an item click listener
    // instead.
    target.mRvCommodityContent = Utils.findRequiredViewAsType(source, R.id.rv_commodity_content, "field 'mRvCommodityContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_commodity_enter, "field 'mTvEditCommodityEnter' and method 'onViewClicked'");
    target.mTvEditCommodityEnter = Utils.castView(view, R.id.tv_edit_commodity_enter, "field 'mTvEditCommodityEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new EditCommodityClickListener4(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.mStvCommodityTitleHint = null;
    target.mTvCommodityTitle = null;
    target.mStvCommodityShortTitleHint = null;
    target.mTvCommodityShortTitle = null;
    target.mStvCommodityGroup = null;
    target.mRvCommodityContent = null;
    target.mTvEditCommodityEnter = null;

    // Listeners are removed before the fields are cleared, because these fields are the only way
    // to reach the views.
    shortTitleHintView.setOnClickListener(null);
    shortTitleHintView = null;
    shortTitleView.setOnClickListener(null);
    shortTitleView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
