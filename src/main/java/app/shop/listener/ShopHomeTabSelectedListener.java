/*
 * Handles shop home tab events. Reselecting the price tab flips the price sort direction stored on
 * the activity, swaps the tab icon, and passes the new sort type to the price fragment.
 */
package app.shop.listener;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.ShopHomeActivity;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

public class ShopHomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ShopHomeActivity activity;

    public ShopHomeTabSelectedListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The three callbacks log tab selected, unselected and reselected. Only reselection has
     * behaviour.
     */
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
        // The tab is matched by its text against the localized price string, so reselecting any
        // other tab does nothing beyond logging.
        if (activity.getString(R.string.shop_price).equals(tab.getText())) {
            // Each reselect toggles the flag. A reversed state switches to the descending icon
            // with sort type 2, and any other state switches to the ascending icon with sort type
            // 1.
            if (ShopHomeActivity.isSortReversed(activity)) {
                ShopHomeActivity.setSortReversed(activity, false);
                ShopHomeActivity.getPriceTabIcon(activity).setImageResource(R.mipmap.minishop_index_price_descending);
                // The flag and icon change even when the price fragment does not exist yet, so
                // only the fragment update is skipped.
                if (activity.priceFragment != null) {
                    activity.priceFragment.setSortType(2);
                }
            } else {
                ShopHomeActivity.setSortReversed(activity, true);
                ShopHomeActivity.getPriceTabIcon(activity).setImageResource(R.mipmap.minishop_index_price_ascending);
                if (activity.priceFragment != null) {
                    activity.priceFragment.setSortType(1);
                }
            }
        }
    }
}
