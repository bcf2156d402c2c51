/*
 * Drives paging of the product list from the refresh layout. Pulling down reloads page 1, and
 * pulling up requests the next page. The page number set here decides, in the load callback,
 * whether results replace the list or append to it.
 */
package app.shop.callback;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ShopManageRefreshListener implements OnRefreshLoadMoreListener {
    private final ShopManageActivity activity;

    public ShopManageRefreshListener(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number rises before the request, so the page after 1 is requested as 2.
        activity.pageNo++;
        ShopManageActivity.loadCommodityList(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.pageNo = 1;
        ShopManageActivity.loadCommodityList(activity);
    }
}
