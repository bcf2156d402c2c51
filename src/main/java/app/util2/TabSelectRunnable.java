/*
 * A Runnable that carries a tab layout and an index, to be posted and run later.
 */
package app.util2;

import com.google.android.material.tabs.TabLayout;

/** Selects a tab once the tab layout has been laid out. */
public class TabSelectRunnable implements Runnable {
    public final TabLayout tabLayout;
    public final int position;

    public TabSelectRunnable(TabLayout tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }

    @Override
    public void run() {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // getTabAt gives null for a position outside the tabs, and then nothing is selected.
        if (tab != null) {
            tab.select();
        }
    }
}
