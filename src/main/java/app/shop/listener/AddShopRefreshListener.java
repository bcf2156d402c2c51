/*
 * Pages AddShopWindowActivity's goods list from SmartRefreshLayout gestures: both set the
 * activity's pageNo and then call refreshGoods to fetch that page.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddShopWindowActivity;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AddShopRefreshListener implements OnRefreshLoadMoreListener{
    public final AddShopWindowActivity activity;

    public AddShopRefreshListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout r) {
        // Raised before the request so load-more asks for page n+1, e.g. 3 after 2.
        activity.pageNo++;
        AddShopWindowActivity.refreshGoods(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout r) {
        activity.pageNo = 1;
        AddShopWindowActivity.refreshGoods(activity);
    }
}
