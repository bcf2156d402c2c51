/*
 * Loads one page of the cart into ShopCartActivity2's adapter. Page 1 replaces the list and later
 * pages append, and the total is recomputed afterwards. CartRefreshListener sets currentPage
 * before each load.
 */
package app.shop.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ShopCartActivity2;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseObserver;

public class CartListLoadCallback extends ResponseObserver {
    public final ShopCartActivity2 activity;

    public CartListLoadCallback(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        BaseEntity result = (BaseEntity) response;
        // A null payload becomes an empty list so the cast and adapter calls never see null; on
        // page 1 this clears the cart.
        if (result.getData() == null) result.setData(new ArrayList<>());
        if (activity.currentPage == 1) {
            BaseQuickAdapter adapter = activity.adapter;
            List cartList = (List) result.getData();
            ShopCartActivity2.normalizeCartList(activity, cartList);
            adapter.setNewData(cartList);
        } else {
            BaseQuickAdapter adapter = activity.adapter;
            List cartList = (List) result.getData();
            ShopCartActivity2.normalizeCartList(activity, cartList);
            adapter.addData(cartList);
        }
        ShopCartActivity2.updateTotalAmount(activity);
    }

    @Override
    public void onHandlerExcessive(BaseEntity result) {
        super.onHandlerExcessive(result);
        if (activity.currentPage == 1) {
            // A failed first page empties the list instead of leaving stale rows.
            activity.adapter.setNewData(new ArrayList<>());
        } else {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves currentPage at 2.
            activity.currentPage--;
        }
    }
}
