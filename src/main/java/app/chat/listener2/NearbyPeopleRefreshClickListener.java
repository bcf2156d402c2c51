package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;

/**
 * Click handler that only calls autoRefresh() on the fragment's mSrlNearbyPeople; the clicked view is
 * ignored.
 */
public class NearbyPeopleRefreshClickListener implements View.OnClickListener {
    public final NearbyPeopleFragment nearbyPeopleFragment;

    public NearbyPeopleRefreshClickListener(NearbyPeopleFragment nearbyPeopleFragment) {
        this.nearbyPeopleFragment = nearbyPeopleFragment;
    }

    @Override
    public void onClick(View view) {
        nearbyPeopleFragment.mSrlNearbyPeople.autoRefresh();
    }
}
