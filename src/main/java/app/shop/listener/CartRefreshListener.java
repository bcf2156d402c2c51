package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity2;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshContainer;
import app.refresh.listener.RefreshLoadMoreListener;

/**
 * Refresh resets to page 1, and load-more advances the page first. CartListLoadCallback uses
 * currentPage to decide between replacing and appending.
 */
public class CartRefreshListener implements RefreshLoadMoreListener {
    public final ShopCartActivity2 activity;

    public CartRefreshListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshContainer refreshLayout) {
        activity.currentPage++;
        ShopCartActivity2.reloadCartList(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshContainer refreshLayout) {
        activity.currentPage = 1;
        ShopCartActivity2.reloadCartList(activity);
    }
}
