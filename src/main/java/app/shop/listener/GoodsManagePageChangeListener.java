/*
 * Keeps GoodsManageActivity's manage mode in step with the selected ViewPager page by reading the
 * mode from the matching tab's tag.
 */
package app.shop.listener;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.shop.activity.GoodsManageActivity;
import com.google.android.material.tabs.TabLayout;

public class GoodsManagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GoodsManageActivity activity;

    public GoodsManagePageChangeListener(GoodsManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab tab = activity.mTlTab.getTabAt(position);
        // A tag must be a Boolean because it is unboxed. For example, a page whose tab tag is true
        // turns manage mode on, while a missing tab or tag turns it off.
        if (tab != null && tab.getTag() != null) {
            GoodsManageActivity.setManageMode(activity, (boolean) tab.getTag());
        } else {
            GoodsManageActivity.setManageMode(activity, false);
        }
    }
}
