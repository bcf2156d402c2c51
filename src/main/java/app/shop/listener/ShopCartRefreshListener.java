/*
 * Drives paging of the cart list from the refresh layout, with pages counted from 1.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public class ShopCartRefreshListener implements OnRefreshLoadMoreListener {
    public final ShopCartActivity activity;

    public ShopCartRefreshListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loading, so loadCart reads the next page number from the
        // activity.
        activity.pageIndex ++;
        ShopCartActivity.loadCart(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh resets to the first page.
        activity.pageIndex = 1;
        ShopCartActivity.loadCart(activity);
    }
}
