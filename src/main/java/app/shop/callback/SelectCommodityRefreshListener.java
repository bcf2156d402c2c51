/*
 * Drives paging of the select-commodity list from the refresh layout. Pull-to-refresh resets to
 * the first page and load-more advances one page, each followed by a reload.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 添加商品list刷新事件监听类
 */
public class SelectCommodityRefreshListener implements OnRefreshLoadMoreListener {

    public final SelectCommodityActivity activity;

    public SelectCommodityRefreshListener(SelectCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so the load callback sees a page above 1 and
        // appends; for example, page 1 becomes 2.
        activity.pageNo++;
        SelectCommodityActivity.loadCommodityList(activity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the load callback replace the list instead of appending to it.
        activity.pageNo = 1;
        SelectCommodityActivity.loadCommodityList(activity);
    }

}
