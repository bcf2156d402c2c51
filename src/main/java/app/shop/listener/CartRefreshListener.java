/*
 * Drives cart paging for ShopCartActivity2. Load-more advances currentPage and refresh resets it
 * to 1; both then ask the activity to load that page.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity2;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CartRefreshListener implements OnRefreshLoadMoreListener {
    public final ShopCartActivity2 activity;

    public CartRefreshListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is sent; CartListLoadCallback decrements it again if that
        // page fails.
        activity.currentPage++;
        ShopCartActivity2.loadCartList(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.currentPage = 1;
        ShopCartActivity2.loadCartList(activity);
    }
}
