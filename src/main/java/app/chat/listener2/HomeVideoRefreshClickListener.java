package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

/**
 * Click handler that only calls autoRefresh() on the fragment's mSrlFriendVideoList; the clicked view is
 * ignored.
 */
public class HomeVideoRefreshClickListener implements View.OnClickListener {
    public final HomeVideoListFragment homeVideoListFragment;

    public HomeVideoRefreshClickListener(HomeVideoListFragment homeVideoListFragment) {
        this.homeVideoListFragment = homeVideoListFragment;
    }

    @Override
    public void onClick(View view) {
        homeVideoListFragment.mSrlFriendVideoList.autoRefresh();
    }
}
