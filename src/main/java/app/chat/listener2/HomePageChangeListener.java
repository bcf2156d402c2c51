/*
 * Swaps which toolbar control the home fragment shows as its pager moves. Pages 0 and 1 show the
 * send-condition view and hide the nearby filter icon, and page 2 does the reverse. INVISIBLE
 * keeps the hidden view's space in the layout. Any other position leaves both views as they were.
 */
package app.chat.listener2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.mvp.ui.fragment.HomeFragment;

public  class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HomeFragment homeFragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        switch (position) {
            case 0:
            case 1:
                homeFragment.mTvSendCondition.setVisibility(View.VISIBLE);
                homeFragment.mIvNearbyPeopleFilter.setVisibility(View.INVISIBLE);
                break;
            case 2:
                homeFragment.mTvSendCondition.setVisibility(View.INVISIBLE);
                homeFragment.mIvNearbyPeopleFilter.setVisibility(View.VISIBLE);
                break;
        }
    }
}
