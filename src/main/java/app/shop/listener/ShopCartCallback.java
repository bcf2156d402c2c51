/*
 * Puts one page of cart data into the shop cart activity's adapter. The activity's pageIndex
 * decides whether the page replaces the list or is appended to it. Rows pass through flattenCarts,
 * and totals are recomputed after each success.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ShopCartActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopCartCallback extends ResponseObserver {
    public final ShopCartActivity activity;

    public ShopCartCallback(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        BaseEntity result = (BaseEntity) response;
        // Null data becomes an empty list, so flattenCarts and the adapter always get a list.
        if (result.getData() == null) {
            result.setData(new ArrayList<>());
        }
        //请求第一页,重新加载数据
        if (activity.pageIndex == 1) {
            activity.cartAdapter.setNewData(activity.flattenCarts((List) result.getData()));
        } else {
            activity.cartAdapter.addData(activity.flattenCarts((List) result.getData()));
        }

        activity.updateAmount();
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);

        // A failed later page leaves the rows already loaded; only a failed first page clears the
        // list.
        if (activity.pageIndex == 1) {
            activity.cartAdapter.setNewData( new ArrayList<>());
        }
    }
}
