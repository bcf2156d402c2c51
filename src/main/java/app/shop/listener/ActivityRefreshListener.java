/*
 * Pages _Activity's list from SmartRefreshLayout gestures: each sets the shared pageIndex, then
 * calls callRequestCartData; ListDataCallback reads pageIndex to replace or append results.
 */
package app.shop.listener;

import com.solsanix.shop.activity._Activity;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ActivityRefreshListener implements OnRefreshLoadMoreListener {
    public final _Activity activity;

    public ActivityRefreshListener(_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout r) {
        // Incremented first so the request fetches the next page, e.g. 2 after 1.
        activity.pageIndex++;
        _Activity.callRequestCartData(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout r) {
        activity.pageIndex = 1;
        _Activity.callRequestCartData(activity);
    }
}
