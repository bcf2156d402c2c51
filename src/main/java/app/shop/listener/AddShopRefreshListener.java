package app.shop.listener;

import com.solsanix.shop.activity.AddShopWindowActivity;

import androidx.annotation.NonNull;
import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * Pages are 1-based; refresh restarts at page 1 and load-more advances first.
 */
public class AddShopRefreshListener implements e_2{
    public final AddShopWindowActivity activity;

    public AddShopRefreshListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull j_2 r) {
        // Incremented before the request, so the reload asks for the next page.
        activity.pageNo++;
        AddShopWindowActivity.refreshGoods(activity);
    }

    @Override
    public void onRefresh(@NonNull j_2 r) {
        activity.pageNo = 1;
        AddShopWindowActivity.refreshGoods(activity);
    }
}
