/*
 * Tab listener for the group commodity screen. Selecting and unselecting a tab only log.
 * Reselecting the tab whose text equals the price string flips the ascending flag, swaps the price
 * arrow icon and gives the price fragment a new CommodityGridReqEntity. That entity carries the
 * group's shop number, the matching price sort value and the group's category number.
 */
package app.shop.callback;

import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityWithGroupActivity;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

/**
 * TabLayout监听
 */
public class CommodityWithGroupTabListener implements TabLayout.OnTabSelectedListener {

    public final CommodityWithGroupActivity activity;

    public CommodityWithGroupTabListener(CommodityWithGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Timber.d("onTabSelected");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Timber.d("onTabUnselected");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Timber.d("onTabReselected");
        // The tab is identified by comparing its text with the localized price string, so the
        // handler depends on the displayed label rather than the tab index.
        if (activity.getString(R.string.price).equals(tab.getText())) {
            // Each reselect toggles the order. For example, with the flag true it becomes false
            // and sends a descending icon and PRICE_DESC. The next reselect sets it back to true
            // with an ascending icon and PRICE_ASC.
            if (CommodityWithGroupActivity.isAscending(activity)) {
                CommodityWithGroupActivity.setAscending(activity, false);
                CommodityWithGroupActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_descending);
                // In this branch the new request is set only when a price fragment exists.
                if (CommodityWithGroupActivity.getPriceFragment(activity) != null) {
                    CommodityWithGroupActivity.getPriceFragment(activity).setRequestEntity(new CommodityGridReqEntity(CommodityWithGroupActivity.getGroupEntity(activity).getShopNo(),
                            CommoditySortEnum.PRICE_DESC.getValue(),
                            CommodityWithGroupActivity.getGroupEntity(activity).getCategoryNo(), null));
                }
            } else {
                CommodityWithGroupActivity.setAscending(activity, true);
                CommodityWithGroupActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_ascending);
                CommodityWithGroupActivity.getPriceFragment(activity).setRequestEntity(new CommodityGridReqEntity(CommodityWithGroupActivity.getGroupEntity(activity).getShopNo(),
                        CommoditySortEnum.PRICE_ASC.getValue(), CommodityWithGroupActivity.getGroupEntity(activity).getCategoryNo(), null));
            }
        }
    }

}
