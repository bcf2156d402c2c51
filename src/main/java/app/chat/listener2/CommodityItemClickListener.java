/*
 * Opens the detail screen for a tapped product in the commodity list. Items whose platform is
 * "xiaodian" are routed through ARouter, and all others go to CommodityDetailsActivity.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.StringUtils;

public class CommodityItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  public final CommodityListFragment fragment;

  public CommodityItemClickListener (CommodityListFragment fragment){
    
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes the adapter's data list directly, so it must be within the bounds of
    // getData().
    CommodityDetailsEntity entity = CommodityListFragment.getAdapter(fragment).getData().get(position);
    if (StringUtils.isEqual("xiaodian",entity.getShoppingPlatform())){
      // The item number is parsed to an int here, so a non-numeric item number throws
      // NumberFormatException. The other branch passes it on as a string together with the whole
      // entity.
      ARouter.getInstance().build("/shop/goods").withInt("constant_key_data", Integer.parseInt(entity.getItemNo())).navigation();
    }else {
      CommodityDetailsActivity.start2(CommodityListFragment.activityOf(fragment), entity.getItemNo(),entity);
    }
  }
}
