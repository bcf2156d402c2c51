/*
 * Receives the filter picked in the nearby filter dialog and stores it on the home fragment. When
 * the fragment's nearby presenter exists, it applies the stored filter through that presenter.
 * Without a presenter the filter is only kept.
 */
package app.chat.listener2;

import app.comment.dialog.NearbyFilterDialog;

import com.solsanix.chat.entity.NearbyPeopleFilterEntity;
import com.solsanix.chat.mvp.ui.fragment.HomeFragment;

public  class HomeNearbyFilterListener implements NearbyFilterDialog.NearbyFilterListener {
    public final HomeFragment homeFragment;

    public HomeNearbyFilterListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFilterSelected(NearbyPeopleFilterEntity filter) {
        HomeFragment.setNearbyFilter(homeFragment, filter);
        if (HomeFragment.getNearbyPresenter(homeFragment) != null) {
            HomeFragment.getNearbyPresenter(homeFragment).applyFilter(HomeFragment.getNearbyFilter(homeFragment));
        }
    }
}
