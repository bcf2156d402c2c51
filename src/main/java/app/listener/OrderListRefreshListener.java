/*
 * Paging for the for-sale order list. A refresh resets the fragment's pageNo to 1 and load-more
 * increments it, then both call requestData. The data callback reads that pageNo to choose between
 * replacing and appending rows.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.solsanix.shop.fragment.OrderListForSaleFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderListRefreshListener implements OnRefreshLoadMoreListener {

    public final OrderListForSaleFragment fragment;

    public OrderListRefreshListener(OrderListForSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo++;
        OrderListForSaleFragment.requestData(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo = 1;
        OrderListForSaleFragment.requestData(fragment);
    }
}
