/*
 * Handles order-list responses for OrderListFragment using its currPage. Page one replaces the
 * adapter's data, and later pages append. On failure, page one is cleared and later pages step
 * currPage back.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.ResponseObserver;

/**
 * 订单数据接口请求回调
 * <p>
 * {@link OrderListFragment}
 */
public class OrderListDataCallback2 extends ResponseObserver {

    public final OrderListFragment fragment;

    public OrderListDataCallback2(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        // A null payload becomes an empty list, so the adapter calls below never receive null.
        if (entity.getData() == null) {
            entity.setData(new ArrayList<>());
        }
        if (fragment.currPage == 1) {
            OrderListFragment.adapterOf(fragment).setNewData((List) entity.getData());
        } else {
            OrderListFragment.adapterOf(fragment).addData((Collection) entity.getData());
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        // A failed first page shows an empty list rather than keeping old rows.
        if (fragment.currPage == 1) {
            OrderListFragment.adapterOf(fragment).setNewData(new ArrayList<>());
        } else {
            // This undoes OrderListPagingListener's increment; for example, a failed page 4 leaves
            // currPage at 3, so the next load-more asks for page 4 again.
            fragment.currPage--;
        }
    }


}
