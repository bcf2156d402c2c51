/*
 * Keeps the full-image pager's page counter and fragment lifecycle in step with the selected page:
 * each selection shows the page number, pauses the fragment being left, records the new index and
 * resumes the new fragment.
 */
package app.chat.listener;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.mvp.ui.activity.chat.FullImageActivity;

import app.base.BaseFragment;

/**
 * 大图翻页监听
 */

public class FullImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullImageActivity activity;
    public FullImagePageChangeListener(FullImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes need no handling here.
     */
    @Override
    public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions start at zero, so position 0 shows as 1 and position 4 as 5.
        FullImageActivity.getCurrentText(activity).setText(position + 1 + "");
        // The start index still holds the page left, which is paused before the index moves on.
        ((BaseFragment) FullImageActivity.getFragments(activity).get(FullImageActivity.getStartIndex(activity))).onPause();
        FullImageActivity.setStartIndex(activity,position);
        // A fragment not yet attached is not resumed by hand.
        if (((BaseFragment) FullImageActivity.getFragments(activity).get(position)).isAdded()) {
            ((BaseFragment) FullImageActivity.getFragments(activity).get(position)).onResume();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
