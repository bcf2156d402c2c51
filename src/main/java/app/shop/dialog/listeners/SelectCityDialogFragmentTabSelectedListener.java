/*
 * Tab listener that drives the city picker's levels. Selecting a tab stores its position as the
 * selected level and then requests cities for the fragment.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.google.android.material.tabs.TabLayout;

public class SelectCityDialogFragmentTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentTabSelectedListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // getPosition is the zero-based tab index, e.g. the third tab sets level 2.
        SelectCityDialogFragment.setSelectedLevel(fragment, tab.getPosition());
        SelectCityDialogFragment.loadCities(fragment);
    }

    /**
     * Unselect and reselect leave the fragment unchanged; only select updates the level and requests cities.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
