/*
 * Paging listener that sets the order fragment's currPage and then calls the static requestData
 * with the fragment, so the request reads the new page.
 */
package app.listener;

import com.solsanix.shop.fragment.OrderListFragment;

import androidx.annotation.NonNull;

/**
 * 订单分页数据监听
 * <p>
 * Paging Loader Listener For {@link OrderListFragment}
 */
public class OrderListPagingListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    public final OrderListFragment fragment;

    public OrderListPagingListener(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {// 加载更多
        // For example, currPage 1 becomes 2 before the request; OrderListDataCallback2 steps it
        // back if that request fails.
        fragment.currPage++;
        OrderListFragment.requestData(fragment);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh always restarts at page one, which makes the callback replace the list.
        fragment.currPage = 1;
        OrderListFragment.requestData(fragment);
    }
}
