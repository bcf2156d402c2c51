/*
 * Adapts _Activity to the LoadingView interface so request code can end the pull-to-refresh state;
 * closeLoad stops whichever header or footer animation is running.
 */
package app.shop.listener;

import com.solsanix.shop.activity._Activity;

import app.view.LoadingView;

public class ActivityLoadingListener implements LoadingView {
    public final _Activity activity;

    public ActivityLoadingListener(_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void closeLoad() {
        activity.mSrlContent.closeHeaderOrFooter();
    }

    @Override
    public void startLoad() {
    }
}
