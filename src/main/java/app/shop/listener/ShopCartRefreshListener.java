package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

import androidx.annotation.NonNull;

/**
 * Paging for the cart list. Pages are numbered from 1.
 */
public class ShopCartRefreshListener implements e_2 {
    public final ShopCartActivity activity;

    public ShopCartRefreshListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        activity.pageIndex ++;
        ShopCartActivity.loadCart(activity);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        activity.pageIndex = 1;
        ShopCartActivity.loadCart(activity);
    }
}
