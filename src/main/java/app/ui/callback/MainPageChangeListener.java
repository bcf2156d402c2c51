/*
 * A ViewPager page-change listener tied to MainActivity that leaves all three callbacks empty.
 * Scrolling and page selection therefore cause no side effects here, and the stored activity is
 * never used.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
