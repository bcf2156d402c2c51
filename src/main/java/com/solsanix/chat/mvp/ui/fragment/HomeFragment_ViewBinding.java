/*
 * Binds a HomeFragment's header tab strip, view pager, send-condition text and nearby-filter image
 * from the source view, and undoes all of it in unbind. The constructor fills the target's fields
 * and keeps the two clickable views in its own fields, so unbind can detach their click listeners
 * later. unbind may run only once: the first call sets target to null, and a second call throws
 * IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.gxz.PagerSlidingTabStrip;

import app.chat.listener2.NearbyFilterClickListener;
import app.chat.listener2.SendConditionClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View sendConditionView;

  public View nearbyPeopleFilterView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTbHeaderContent = Utils.findRequiredViewAsType(source, R.id.tb_header_content, "field 'mTbHeaderContent'", PagerSlidingTabStrip.class);
    target.mVpHomeContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'mVpHomeContent'", ViewPager.class);
    View view;
    // The view is found and cast in two steps because it both fills a field and receives a click
    // listener, and the raw View is kept in sendConditionView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_condition, "field 'mTvSendCondition' and method 'onViewClicked'");
    target.mTvSendCondition = Utils.castView(view, R.id.tv_send_condition, "field 'mTvSendCondition'", TextView.class);
    sendConditionView = view;
    // Each clickable view gets its own listener object that holds both this binding and the
    // fragment.
    view.setOnClickListener(new SendConditionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_nearby_people_filter, "field 'mIvNearbyPeopleFilter' and method 'onViewClicked'");
    target.mIvNearbyPeopleFilter = Utils.castView(view, R.id.iv_nearby_people_filter, "field 'mIvNearbyPeopleFilter'", ImageView.class);
    nearbyPeopleFilterView = view;
    view.setOnClickListener(new NearbyFilterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call throw instead of nulling
    // the fields a second time.
    this.target = null;

    target.mTbHeaderContent = null;
    target.mVpHomeContent = null;
    target.mTvSendCondition = null;
    target.mIvNearbyPeopleFilter = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listener objects that reference the fragment.
    sendConditionView.setOnClickListener(null);
    sendConditionView = null;
    nearbyPeopleFilterView.setOnClickListener(null);
    nearbyPeopleFilterView = null;
  }
}
