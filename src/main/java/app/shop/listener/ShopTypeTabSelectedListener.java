package app.shop.listener;

import com.solsanix.shop.activity.SelectShopTypeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only a reacts; b and c do nothing. tab.f() becomes the current level before child types are
 * loaded.
 */
public class ShopTypeTabSelectedListener implements TabLayout.e_2 {
    public final SelectShopTypeActivity activity;
    public ShopTypeTabSelectedListener(SelectShopTypeActivity activity) { this.activity = activity; }
    @Override public void b(TabLayout.h_2 tab) {}
    @Override public void c(TabLayout.h_2 tab) {}
    @Override public void a(TabLayout.h_2 tab) { SelectShopTypeActivity.setCurrentLevel(activity, tab.f()); SelectShopTypeActivity.loadChildTypes(activity); }
}
