/*
 * Handles a for-sale order list response delivered as a raw JSON string. It parses the string with
 * Gson into BaseOrderEntity, then replaces or appends rows depending on the fragment's pageNo, and
 * rolls pageNo back when a later page fails.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.entity.BaseOrderEntity;
import com.solsanix.shop.fragment.OrderListForSaleFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;

public class OrderListDataCallback extends ResponseObserver {

    public final OrderListForSaleFragment fragment;

    public OrderListDataCallback(OrderListForSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        String result = (String) retVal;
        // A new Gson instance parses each response; malformed JSON makes fromJson throw
        // JsonSyntaxException.
        BaseOrderEntity orderEntity = new Gson().fromJson(result, BaseOrderEntity.class);
        // Page 1 always replaces the rows. Later pages append non-empty data or mark that no more
        // pages remain.
        if (fragment.pageNo == 1) fragment.adapter.setNewData(orderEntity.getData());
        else if (null != orderEntity.getData() && orderEntity.getData().size() != 0) fragment.adapter.addData(orderEntity.getData());
        else fragment.mSrlContent.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onHandlerExcessive(BaseEntity excessive) {
        super.onHandlerExcessive(excessive);
        // If page 1 fails, the rows are cleared. If page 2 fails, pageNo returns to 1, so the next
        // load-more retries page 2.
        if (fragment.pageNo == 1) fragment.adapter.setNewData(null);
        else fragment.pageNo--;
    }
}
