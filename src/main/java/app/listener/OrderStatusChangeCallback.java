/*
 * On a successful status-change response, posts an OrderChangeEntity with the stored action and
 * row position on the default EventBus. It then calls autoRefresh on the fragment's refresh
 * layout, so the list reloads from the server.
 */
package app.listener;

import com.solsanix.shop.entity.OrderChangeEntity;
import com.solsanix.shop.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;

import app.convert.OrderButtonType;
import app.network.ResponseObserver;

public class OrderStatusChangeCallback extends ResponseObserver {

    public final OrderListFragment fragment;

    public final OrderButtonType action;

    public final int position;

    public OrderStatusChangeCallback(OrderListFragment fragment, OrderButtonType action, int position) {
        this.fragment = fragment;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        EventBus.getDefault().post(new OrderChangeEntity(action, this.position));
        fragment.mSrlContent.autoRefresh();
    }
}
