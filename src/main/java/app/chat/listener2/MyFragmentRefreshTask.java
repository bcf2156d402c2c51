/*
 * Wraps MyFragment's ViewPager height adjustment in a Runnable so it can be scheduled instead of
 * called directly.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;

public class MyFragmentRefreshTask implements Runnable {
    private final MyFragment fragment;

    public MyFragmentRefreshTask(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MyFragment.callAdjustViewPagerHeight(fragment);
    }
}
