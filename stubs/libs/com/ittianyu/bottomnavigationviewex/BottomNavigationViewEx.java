// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex): a material bottom
// navigation bar that follows and drives a ViewPager and hands out its item views.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu item views are laid out alike whatever these say. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        return this;
    }

    /** false: every item shows its label, as LABEL_VISIBILITY_LABELED. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_AUTO : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getChildAt(0)).getChildAt(position);
    }

    /** Selecting an item shows its page, and turning the page selects its item. */
    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size()) getMenu().getItem(position).setChecked(true);
            }
        });
        // This replaces any item listener the app set earlier, and a later app listener replaces
        // it and stops the page sync; the real library keeps the app's listener and passes
        // selections on to it.
        setOnItemSelectedListener(item -> {
            for (int i = 0; i < getMenu().size(); i++) {
                if (getMenu().getItem(i) == item) viewPager.setCurrentItem(i, false);
            }
            return true;
        });
    }
}
