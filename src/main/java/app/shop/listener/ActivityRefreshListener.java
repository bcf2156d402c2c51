package app.shop.listener;

import com.solsanix.shop.activity._Activity;

import androidx.annotation.NonNull;
import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * Paging is 1-based, and ListDataCallback treats page 1 as a replacement.
 */
public class ActivityRefreshListener implements e_2 {
    public final _Activity activity;

    public ActivityRefreshListener(_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull j_2 r) {
        // The page is advanced before reloading, so the request asks for the next page.
        activity.pageIndex++;
        _Activity.reloadCart(activity);
    }

    @Override
    public void onRefresh(@NonNull j_2 r) {
        activity.pageIndex = 1;
        _Activity.reloadCart(activity);
    }
}
