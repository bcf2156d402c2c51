package app.shop.listener;

import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only a selection reacts; the selected tab's position becomes the current level before child
 * types are loaded.
 */
public class ShopTypeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SelectShopTypeActivity activity;
    public ShopTypeTabSelectedListener(SelectShopTypeActivity activity) { this.activity = activity; }
    @Override public void onTabUnselected(TabLayout.Tab tab) {}
    @Override public void onTabReselected(TabLayout.Tab tab) {}
    @Override public void onTabSelected(TabLayout.Tab tab) { SelectShopTypeActivity.setCurrentLevel(activity, tab.getPosition()); SelectShopTypeActivity.loadChildTypes(activity); }
}
