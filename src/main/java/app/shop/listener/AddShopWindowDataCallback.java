/*
 * Feeds paged goods responses into the shop-window adapter. Page 1 replaces the list and later
 * pages append to it. An over-limit response either clears page 1 or steps the page number back.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.AddShopWindowActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddShopWindowDataCallback extends ResponseObserver {
    public final AddShopWindowActivity activity;
    public AddShopWindowDataCallback(AddShopWindowActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity model = (BaseEntity) t;
        // A null payload becomes an empty list, so a successful response never hands null to the
        // adapter.
        if (model.getData() == null) { model.setData(new ArrayList<>()); }
        if (activity.pageNo == 1) { activity.goodsAdapter.setNewData((List) model.getData()); } else { activity.goodsAdapter.addData((Collection) model.getData()); }
    }
    @Override
    public void onHandlerExcessive(BaseEntity model) { super.onHandlerExcessive(model); if (activity.pageNo == 1) { activity.goodsAdapter.setNewData(null); } else { activity.pageNo--; } }
}
