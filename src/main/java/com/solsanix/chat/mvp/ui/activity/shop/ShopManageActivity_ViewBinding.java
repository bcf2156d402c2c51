/*
 * Binds ShopManageActivity's fields to views found by id under a source view, and gives each of
 * the four action views its own ShopManageClickListener built from this binding and the activity.
 * Those four views are also kept in fields so unbind can detach their listeners. The one-argument
 * constructor uses the window's decor view as the source. unbind can run only once: it clears the
 * activity's view fields and these references, and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.shop.callback.ShopManageClickListener;

public class ShopManageActivity_ViewBinding implements Unbinder {
  public ShopManageActivity target;

  public View deleteView;
  public View moveView;
  public View addView;
  public View groupManageView;

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    // The decor view is the root of the activity's whole window, so every id below is searched
    // across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mTvCommoditySelectHint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_select_hint, "field 'mTvCommoditySelectHint'", TextView.class);
    View view;
    // The lookup text names both the field and the click method, since this view is bound and also
    // made clickable.
    view = Utils.findRequiredView(source, R.id.tv_commodity_delete, "field 'mTvCommodityDelete' and method 'onViewClicked'");
    target.mTvCommodityDelete = Utils.castView(view, R.id.tv_commodity_delete, "field 'mTvCommodityDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new ShopManageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commodity_move, "field 'mTvCommodityMove' and method 'onViewClicked'");
    target.mTvCommodityMove = Utils.castView(view, R.id.tv_commodity_move, "field 'mTvCommodityMove'", TextView.class);
    moveView = view;
    view.setOnClickListener(new ShopManageClickListener(this, target));
    target.mRvCommodityListContent = Utils.findRequiredViewAsType(source, R.id.rv_commodity_list_content, "field 'mRvCommodityListContent'", RecyclerView.class);
    target.mSrlCommodityListContent = Utils.findRequiredViewAsType(source, R.id.srl_commodity_list_content, "field 'mSrlCommodityListContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_commodity_enter, "field 'mTvAddCommodityEnter' and method 'onViewClicked'");
    target.mTvAddCommodityEnter = Utils.castView(view, R.id.tv_add_commodity_enter, "field 'mTvAddCommodityEnter'", TextView.class);
    addView = view;
    view.setOnClickListener(new ShopManageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_group_by_manage_enter, "field 'mTvGroupByManageEnter' and method 'onViewClicked'");
    target.mTvGroupByManageEnter = Utils.castView(view, R.id.tv_group_by_manage_enter, "field 'mTvGroupByManageEnter'", TextView.class);
    groupManageView = view;
    view.setOnClickListener(new ShopManageClickListener(this, target));
    // mV3 is typed as a plain View, so no cast is needed.
    target.mV3 = Utils.findRequiredView(source, R.id.v_3, "field 'mV3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before anything else, so a
    // second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCommoditySelectHint = null;
    target.mTvCommodityDelete = null;
    target.mTvCommodityMove = null;
    target.mRvCommodityListContent = null;
    target.mSrlCommodityListContent = null;
    target.mTvAddCommodityEnter = null;
    target.mTvGroupByManageEnter = null;
    target.mV3 = null;

    // Listeners are detached through the saved views because the activity's own view fields were
    // nulled just above.
    deleteView.setOnClickListener(null);
    deleteView = null;
    moveView.setOnClickListener(null);
    moveView = null;
    addView.setOnClickListener(null);
    addView = null;
    groupManageView.setOnClickListener(null);
    groupManageView = null;
  }
}
