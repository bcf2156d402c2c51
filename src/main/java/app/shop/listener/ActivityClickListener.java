/*
 * Lets a click start a reload of _Activity's list; SmartRefreshLayout's autoRefresh shows the
 * header and calls its refresh listener, such as ActivityRefreshListener.onRefresh.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity._Activity;

/**
 * Any click calls mSrlContent.autoRefresh() on the activity.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final _Activity activity;

    public ActivityClickListener(_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.mSrlContent.autoRefresh();
    }
}
